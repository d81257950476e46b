/*
 * Loads the income history page by page and sorts bills into per-day groups. loadHistory takes the
 * lastTime cursor and requests bills on the io scheduler. It appends them to dayGroups, sets the
 * cursor one below the last bill's timestamp, and posts a copy of all groups through
 * stateLiveData. A call is dropped while isLoading is true, and a fresh load needs the caller to
 * reset isRefreshing, dayGroups and lastTime first.
 */
package com.evrano.sanaig.ui.main.income

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.data.remote.ListResponseUnwrapper
import app.data.remote.ObservableErrorMapperS2
import app.income.InComeHistoryErrorMapper
import app.income.InComeHistoryViewState
import app.income.bill.BillItem
import app.income.bill.DateItem
import app.session.ChargeRepository
import autodispose2.autoDispose
import com.evrano.sanaig.base.BaseViewModel
import com.blankj.utilcode.util.TimeUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class InComeHistoryViewModel @ViewModelInject constructor(
    private val coinUseCase: ChargeRepository,
) : BaseViewModel() {

    var isLoading = false
    var isRefreshing = false
    var lastTime = 0L

    /**
     * Grows across pages; posted states get a copy of this list but share the same DateItem
     * objects.
     */
    val dayGroups = mutableListOf<DateItem>()

    val stateLiveData = MutableLiveData<InComeHistoryViewState>()

    private fun postState(viewState: InComeHistoryViewState) {
        stateLiveData.postValue(viewState)
    }

    fun loadHistory() {
        Observable.just(lastTime)
            .filter {
                // The flag is read when the chain runs, so a call made before an earlier request
                // has emitted produces nothing.
                isLoading == false
            }
            .subscribeOn(Schedulers.io())
            .doOnNext {
                isLoading = true
            }
            .flatMap { before ->
                // A cursor of 0 means: load from the current time on
                var beforeTime = before
                if (beforeTime == 0L) {
                    beforeTime = TimeUtils.getNowMills()
                }
                // The response is unwrapped to its list of bills, and failures go first through
                // ObservableErrorMapperS2, then through InComeHistoryErrorMapper, which is given
                // this view model.
                coinUseCase.banliaoApi.api.getIncomeHistory(beforeTime)
                    .flatMap(ListResponseUnwrapper as io.reactivex.rxjava3.functions.Function<com.evrano.sanaig.library.network.model.ListResponse<com.evrano.sanaig.library.model.BillInfo>, Observable<List<com.evrano.sanaig.library.model.BillInfo>>>)
                    .onErrorResumeNext(ObservableErrorMapperS2)
                    .onErrorResumeNext(InComeHistoryErrorMapper(this@InComeHistoryViewModel))
            }
            .map { billInfos ->
                if (billInfos.isEmpty()) InComeHistoryViewState(sections = emptyList(), reload = isRefreshing)
                else {
                    // Starting from the last existing group lets a page that begins on the day the
                    // previous page ended continue that group rather than open a second one for
                    // the same date.
                    var currentBillItem = dayGroups.lastOrNull()
                    val onDayInMilliseconds = 86400000L

                    // Bills of the same day go into the same date group
                    billInfos.forEach { billInfo ->
                        val billItem = BillItem(billInfo)
                        val items = currentBillItem?.childNodes

                        val preTime = currentBillItem?.date ?: 0L
                        val delay = billItem.billInfo.timestamp - preTime
                        val currentDay = billItem.billInfo.timestamp / onDayInMilliseconds
                        val preDay = preTime / onDayInMilliseconds

                        // Example: group date 172800000 (day 2) and a bill at 200000000 give delay
                        // 27200000 and day index 2 for both, so the bill joins the group; a bill
                        // at 259200000 has day index 3 and opens a new DateItem. Days are whole
                        // 86400000 ms steps from the epoch, so boundaries fall at UTC midnight.
                        if (delay < onDayInMilliseconds && delay > -onDayInMilliseconds && currentDay == preDay) {
                            items?.add(billItem)
                        } else {
                            currentBillItem = DateItem(mutableListOf(billItem), billItem.billInfo.timestamp)
                            dayGroups.add(currentBillItem!!)
                        }

                        // The next page is requested with entries older than this one
                        lastTime = billInfo.timestamp - 1
                    }
                    // toList gives the observer its own list, so groups added by later pages do
                    // not change a state already posted.
                    InComeHistoryViewState(sections = dayGroups.toList(), reload = isRefreshing)
                }
            }
            .doOnNext {
                isLoading = false
            }
            .autoDispose(this)
            .subscribe(::postState)
    }
}
