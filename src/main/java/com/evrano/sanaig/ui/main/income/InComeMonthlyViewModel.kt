/*
 * Loads monthly income and withdrawal summaries on an io thread and turns them into rows titled by
 * year and month. Each call posts a loading state first, then either a list state or an error
 * state.
 */
package com.evrano.sanaig.ui.main.income

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import autodispose2.autoDispose
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.domain.CoinUseCase
import com.evrano.sanaig.library.model.MonthlySummaryInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class InComeMonthlyViewModel @ViewModelInject constructor(
    val coinUseCase: CoinUseCase
) : BaseViewModel() {

    companion object {
        const val DEFAULT_INT = 0
    }

    val viewState = MutableLiveData<InComeMonthlyViewState>()

    fun loadMonthlySummary() {
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // Posted from the io thread, hence postValue, before the fetch begins.
                viewState.postValue(InComeMonthlyViewState(isLoading = true))
            }
            .flatMap {
                // On failure the error state is posted and the stream switches to never(), so map
                // and subscribe are skipped and no error reaches the subscriber.
                coinUseCase.getInComeMonthlySummary().onErrorResumeNext {
                    viewState.postValue(InComeMonthlyViewState(isLoading = false, error = it))
                    Observable.never()
                }
            }
            .map {
                // pairs each month's income with the withdrawal of the same index
                val count = kotlin.math.min(it.income.size, it.withdraw.size)
                var index = 0
                val list = mutableListOf<InComeMonthlyModel>()
                while (index < count) {
                    val income = it.income[index]
                    val withdraw = it.withdraw[index]
                    // The title joins the income entry's year and month with fixed characters
                    // between them.
                    val title = "${income.year} \u5e74 ${income.month} \u6708"
                    val model = InComeMonthlyModel(title, income, withdraw, MonthlySummaryInfo())
                    list.add(model)
                    index++
                }
                list
            }
            .autoDispose(this)
            .subscribe {
                viewState.postValue(InComeMonthlyViewState(isLoading = false, list = it))
            }
    }

}
