/*
 * Holds the coin screen's payment state: two subjects the fragment subscribes to, a payState
 * LiveData it observes, and app-wide event-bus listeners registered in init and removed in
 * onCleared. A success event from either channel runs one io-scheduler pipeline whose result is
 * posted through PostStateFunction, and a failure posts a state carrying the error.
 */
package com.evrano.sanaig.ui.main.mycoin

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.inject.main.mycoin.ActionConsumer2
import app.inject.main.mycoin.ChargeOrderFunction
import app.inject.main.mycoin.MyCoinViewState
import app.inject.main.mycoin.PostStateFunction
import app.inject.main.mycoin.SummaryStateMapper
import app.session.ChargeRepository
import autodispose2.autoDispose
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.library.network.model.AlipayResponse
import com.evrano.sanaig.library.network.model.WeChatPayResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class MyCoinViewModel @ViewModelInject constructor(
    val coinUseCase: ChargeRepository
) : BaseViewModel() {

    val alipaySubject: PublishSubject<AlipayResponse> = PublishSubject.create()
    val wechatSubject: PublishSubject<WeChatPayResponse> = PublishSubject.create()
    /**
     * Written only with postValue, which may be called from any thread; several posts before the
     * main thread runs keep only the last.
     */
    val payState = MutableLiveData<MyCoinViewState>()
    var isLoading = false
    var pendingOrderId: String? = null

    /**
     * Each event builds its own chain, so two quick successes run two charge lookups at once.
     */
    private val wechatPaySuccessObserver = Observer<String> {
        Observable.just(it)
            .subscribeOn(Schedulers.io())
            .flatMap(ChargeOrderFunction(this))
            .map(SummaryStateMapper)
            .autoDispose(this)
            .subscribe(ActionConsumer2(PostStateFunction(this)))
    }

    private val wechatPayFailedObserver = Observer<Throwable> {
        payState.postValue(MyCoinViewState(error = it))
    }

    // Both payment channels share one success handler
    private val aliPaySuccessObserver = wechatPaySuccessObserver

    private val aliPayFailedObserver = Observer<Throwable> {
        payState.postValue(MyCoinViewState(error = it))
    }

    /**
     * observeForever has no lifecycle owner, so these stay registered until onCleared removes
     * them.
     */
    init {
        LiveEventBus.get("WechatPaySuccess", String::class.java).observeForever(aliPaySuccessObserver)
        LiveEventBus.get("WechatPayFailed", Throwable::class.java).observeForever(wechatPayFailedObserver)
        LiveEventBus.get("AliPaySuccess", String::class.java).observeForever(aliPaySuccessObserver)
        LiveEventBus.get("AliPayFailed", Throwable::class.java).observeForever(aliPayFailedObserver)
    }

    override fun onCleared() {
        super.onCleared()
        LiveEventBus.get("WechatPaySuccess", String::class.java).removeObserver(wechatPaySuccessObserver)
        LiveEventBus.get("WechatPayFailed", Throwable::class.java).removeObserver(wechatPayFailedObserver)
        LiveEventBus.get("AliPaySuccess", String::class.java).removeObserver(aliPaySuccessObserver)
        LiveEventBus.get("AliPayFailed", Throwable::class.java).removeObserver(aliPayFailedObserver)
    }
}
