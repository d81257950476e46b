package com.netease.nim.uikit.business.session.gift

import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.library.model.CoinSummary
import com.evrano.sanaig.library.model.Gift
import com.netease.yunxin.nertc.usecase.IMUseCase
import q.a.a.a.c.b
import q.a.a.e.d
import q.a.a.f.b.a
import q.a.a.f.e.d.w_2
import q.a.a.f.e.d.y_2

/**
 * Shared through instance.
 */
class GiftManager {
    companion object {
        val instance = GiftManager()
    }

    private val imUseCase: IMUseCase = IMUseCase()

    /**
     * postValue may be called from any thread. Observers receive the value on the main thread.
     */
    val coinSummary = MutableLiveData<CoinSummary>()

    /**
     * Stays empty until refreshGiftList succeeds.
     */
    var giftList: List<Gift> = emptyList()
        private set

    fun refreshCoinAmount() {
        w_2(Unit)
            .s(q.a.a.h.a.b_3)
            .i(d {
                imUseCase
                    .getCoinSummary()
                    .p(d {
                        y_2.a
                    })
            }, false, Int.MAX_VALUE)
            .q({
                coinSummary.postValue(it)
            }, a.e, a.c_3)
    }

    fun refreshGiftList() {
        // Errors are ignored, so giftList keeps its previous value.
        imUseCase.getGiftList().s(q.a.a.h.a.b_3).o(b.a()).q({
            giftList = it
        }, {}, a.c_3)
    }
}
