/*
 * Registers observers on four LiveEventBus payment channels when constructed and removes them in
 * onCleared. A success string from WeChat or Alipay is run through ChargeOrderFlow on the IO
 * scheduler, and the result is posted as state through PostStateFunction. A failure is posted as
 * an error state through ChargeErrorObserver. The activity subscribes to the two response subjects
 * and observes uiState.
 */
package com.evrano.sanaig.ui.charge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.charge.pop.ChargeOrderFlow
import app.charge.pop.ChargePopViewState
import app.charge.pop.FunctionConsumer
import app.charge.pop.PostStateFunction
import app.session.ChargeRepository
import autodispose2.autoDispose
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.library.network.model.AlipayResponse
import com.evrano.sanaig.library.network.model.WeChatPayResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class ChargePopViewModel(val coinUseCase: ChargeRepository) :
    BaseViewModel() {

    val alipayResponses: PublishSubject<AlipayResponse> = PublishSubject.create()
    val wechatResponses: PublishSubject<WeChatPayResponse> = PublishSubject.create()
    val uiState = MutableLiveData<ChargePopViewState>()

    /**
     * Wraps the received string in a one-item Observable and moves the order flow off the bus
     * thread. The subscription is disposed through the view model's own scope.
     */
    private val wechatSuccessObserver = Observer<String> {
        Observable.just(it)
            .subscribeOn(Schedulers.io())
            .flatMap(ChargeOrderFlow(this))
            .autoDispose(this)
            .subscribe(FunctionConsumer(PostStateFunction(this)))
    }

    /**
     * Each failure channel gets its own ChargeErrorObserver instance, so each removal in onCleared
     * matches its own registration.
     */
    private val wechatFailureObserver = ChargeErrorObserver(this)

    // WeChat and Alipay share the same success handler instance
    private val paySuccessObserver = wechatSuccessObserver

    private val aliFailureObserver = ChargeErrorObserver(this)

    /**
     * The activity sets this to true when chargeSource is "2".
     */
    var walletCharge = false

    var payChannel: String? = null

    /**
     * observeForever has no lifecycle owner, so these removals are the only thing that detaches
     * this view model from the bus.
     */
    override fun onCleared() {
        super.onCleared()
        // wechatSuccessObserver is the same instance as paySuccessObserver, so this removes the
        // observer that init registered on this channel.
        LiveEventBus.get("WechatPaySuccess", String::class.java)
            .removeObserver(wechatSuccessObserver)
        LiveEventBus.get("WechatPayFailed", Throwable::class.java)
            .removeObserver(wechatFailureObserver)
        LiveEventBus.get("AliPaySuccess", String::class.java).removeObserver(paySuccessObserver)
        LiveEventBus.get("AliPayFailed", Throwable::class.java).removeObserver(aliFailureObserver)
    }

    var imId: String? = null

    init {
        // Success channels carry a String and failure channels carry a Throwable. Both success
        // channels share one observer.
        LiveEventBus.get("WechatPaySuccess", String::class.java).observeForever(paySuccessObserver)
        LiveEventBus.get("WechatPayFailed", Throwable::class.java).observeForever(wechatFailureObserver)
        LiveEventBus.get("AliPaySuccess", String::class.java).observeForever(paySuccessObserver)
        LiveEventBus.get("AliPayFailed", Throwable::class.java).observeForever(aliFailureObserver)

    }
}
