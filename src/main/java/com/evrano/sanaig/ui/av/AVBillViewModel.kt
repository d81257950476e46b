package com.evrano.sanaig.ui.av

import androidx.lifecycle.MutableLiveData
import app.av.bill.AVBillViewState
import app.av.bill.BillIdLoader
import app.av.bill.BillSuccessConsumer
import app.av.bill.LoadingStateConsumer
import autodispose2.AutoDispose
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.library.model.G2Bill
import com.netease.yunxin.nertc.usecase.IMUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Post-call bill: loads the room's bill (retried while the server has not settled it) into [state].
 */
class AVBillViewModel @Inject constructor() : BaseViewModel() {

    val imUseCase = IMUseCase()
    val state = MutableLiveData<AVBillViewState>()

    /**
     * Passes the room id through LoadingStateConsumer, maps it with BillIdLoader to an
     * Observable<G2Bill>, and ends in BillSuccessConsumer; each of these steps receives this view
     * model. The chain is bound through AutoDispose with this model as its scope.
     */
    fun loadBill(roomId: String) {
        Observable.just(roomId)
            .subscribeOn(Schedulers.io())
            .doOnNext(LoadingStateConsumer<Any>(this))
            .flatMap(BillIdLoader<Any, Observable<G2Bill>>(this))
            .to(AutoDispose.autoDisposable(this))
            .subscribe(BillSuccessConsumer<Any>(this))
    }
}
