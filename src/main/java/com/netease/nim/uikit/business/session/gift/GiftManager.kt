/*
 * Loads the user's coin summary and the gift list through IMUseCase, shared through a single
 * companion instance. refreshCoinAmount posts the summary to LiveData from an io thread, and
 * refreshGiftList stores the list on the main thread.
 */
package com.netease.nim.uikit.business.session.gift

import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.library.model.CoinSummary
import com.evrano.sanaig.library.model.Gift
import com.netease.yunxin.nertc.usecase.IMUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class GiftManager {
    companion object {
        val instance = GiftManager()
    }

    private val imUseCase: IMUseCase = IMUseCase()

    val coinSummary = MutableLiveData<CoinSummary>()

    var giftList: List<Gift> = emptyList()
        private set

    fun refreshCoinAmount() {
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .flatMap(Function {
                imUseCase
                    .getCoinSummary()
                    .onErrorResumeNext(Function {
                        // A failed request ends as an empty stream, so observers keep the last
                        // posted summary.
                        Observable.empty()
                    })
            }, false, Int.MAX_VALUE)
            .subscribe({
                // postValue is used because this runs on an io thread.
                coinSummary.postValue(it)
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    fun refreshGiftList() {
        imUseCase.getGiftList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // Request errors are ignored, and giftList keeps its previous value.
            giftList = it
        }, {}, Functions.EMPTY_ACTION)
    }
}
