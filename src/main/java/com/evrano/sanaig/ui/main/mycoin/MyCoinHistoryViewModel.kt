/*
 * Loads the coin bill history in pages and groups the bills into day sections. reset cancels any
 * running request and clears the cursor and sections. loadHistory fetches the page older than
 * beforeTime, adds its bills to the last section or to new ones, moves beforeTime back, and posts
 * a snapshot of all sections to state. The isLoading flag stops a second request from starting
 * while one is running.
 */
package com.evrano.sanaig.ui.main.mycoin

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.data.remote.ListResponseUnwrapper
import app.data.remote.SingleErrorHandlerG
import app.session.ChargeRepository
import app.inject.main.mycoin.HistoryErrorFunction
import app.ui.mycoin.recharge.bill.BillGroupItem
import app.ui.mycoin.recharge.bill.BillItem
import autodispose2.AutoDispose
import com.evrano.sanaig.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class MyCoinHistoryViewModel @ViewModelInject constructor(
    private val coinUseCase: ChargeRepository
) : BaseViewModel() {

    /**
     * reload holds the view model's flag at the time of posting; reset sets that flag to true.
     */
    data class MyCoinHistoryViewState(val error: Throwable? = null,
                                      val sections: List<BillGroupItem>? = null,
                                      val reload: Boolean = false)

    var isLoading = false
    var reload = false

    /**
     * Zero means no page has loaded yet, and loadHistory then asks for entries before the current
     * time.
     */
    var beforeTime = 0L
    val sections = mutableListOf<BillGroupItem>()

    val state = MutableLiveData<MyCoinHistoryViewState>()

    private var loadDisposable: Disposable? = null

    fun reset() {
        loadDisposable?.dispose()
        isLoading = false
        reload = true

        sections.clear()
        beforeTime = 0L

        loadHistory()
    }

    fun loadHistory() {
        // just captures beforeTime when the call is made; if isLoading is already true, the value
        // is filtered out and nothing is posted.
        loadDisposable = Observable.just(beforeTime)
                .filter { !isLoading }
                .subscribeOn(Schedulers.io())
                .doOnNext { isLoading = true }
                .flatMap { before ->
                    before.let { time -> if (time == 0L) System.currentTimeMillis() else time }
                            .let { time -> coinUseCase.banliaoApi.api.getGoldHistory(time) }
                            .flatMap(ListResponseUnwrapper as io.reactivex.rxjava3.functions.Function<com.evrano.sanaig.library.network.model.ListResponse<com.evrano.sanaig.library.model.BillInfo>, Observable<List<com.evrano.sanaig.library.model.BillInfo>>>)
                            .onErrorResumeNext(SingleErrorHandlerG)
                            .onErrorResumeNext(HistoryErrorFunction(this))
                }
                .map { historyList ->
                    if (historyList.isEmpty()) {
                        // An empty page posts an empty list rather than the sections gathered so
                        // far.
                        MyCoinHistoryViewState(sections = listOf(), reload = reload)
                    } else {
                        // This is the number of milliseconds in one day.
                        val diffDay = 86400000L

                        var currentSectionItem: BillGroupItem? = sections.lastOrNull()

                        val childNodes = historyList.map { BillItem(it) }
                        childNodes.forEach {
                            val curTimeDay = it.billInfo.timestamp / diffDay
                            val timeDiff = it.billInfo.timestamp - (currentSectionItem?.timestamp ?: 0L)
                            val lastTimeDay = (currentSectionItem?.timestamp ?: 0L) / diffDay

                            // A bill joins the current section only if it lies within one day of
                            // the section's timestamp and has the same epoch day number. For
                            // example, 90,000,000 and 170,000,000 both divide to day 1 and share a
                            // section, while 180,000,000 is day 2 and opens a new one. With no
                            // section yet the comparison is against 0, so a real timestamp opens a
                            // section.
                            if (timeDiff < diffDay && timeDiff > -diffDay && curTimeDay == lastTimeDay) {
                                currentSectionItem?.childNode?.add(it)
                            } else {
                                currentSectionItem = BillGroupItem(mutableListOf(it), it.billInfo.timestamp)
                                sections.add(currentSectionItem!!)
                            }
                            // diffDay / diffDay is 1, so the cursor becomes the bill's timestamp
                            // minus one millisecond, and after the loop it holds the value from
                            // the last bill.
                            beforeTime = it.billInfo.timestamp - diffDay / diffDay
                        }

                        // toList copies only the outer list, so later appends don't change a state
                        // already posted, but the group objects are shared.
                        MyCoinHistoryViewState(sections = sections.toList(), reload = reload)
                    }
                }
                .doOnNext { isLoading = false }
                .to(AutoDispose.autoDisposable(this))
                .subscribe { state.postValue(it) }
    }

}
