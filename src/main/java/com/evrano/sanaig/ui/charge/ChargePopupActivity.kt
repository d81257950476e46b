/*
 * Popup activity, reached through ARouter, that receives imId, chargeSource and chargeTitle as
 * autowired fields. In onCreate it connects the view model's response subjects and uiState to
 * consumers in the app.charge.pop package, then loads the charge data. onNewIntent injects the new
 * extras again and reloads, so a repeated route to this popup refreshes it in place.
 */
package com.evrano.sanaig.ui.charge

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.charge.pop.ChargeInitLoader
import app.charge.pop.ChargePopupObserver
import app.charge.pop.ChargeResponseConsumer
import app.charge.pop.ChargeStartConsumer
import app.charge.pop.ChargeStateFunction
import app.charge.pop.ChargeStateMapper
import app.charge.pop.FunctionConsumer
import app.charge.pop.WeChatPayResponseConsumer
import autodispose2.autoDispose
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

@Route(path = "/app/popup/charge")
class ChargePopupActivity : Hilt_ChargePopupActivity() {

    companion object {

        /**
         * Declared here but not read anywhere in this class.
         */
        const val defaultCount = 0

    }

    @JvmField
    @Autowired(name = "imId")
    var imId: String? = null

    @JvmField
    @Autowired(name = "chargeSource")
    var chargeSource: String? = null

    @JvmField
    @Autowired(name = "chargeTitle")
    var chargeTitle: String? = null

    val viewModel: ChargePopViewModel by viewModels()

    fun loadData() {
        val model = viewModel
        // Runs on IO. ChargeStartConsumer runs first, ChargeInitLoader produces the data,
        // ChargeStateMapper converts it, and ChargeStateFunction receives the result. Disposal is
        // tied to the view model's scope, not the activity's.
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .doOnNext(ChargeStartConsumer(model))
            .flatMap(ChargeInitLoader(model))
            .map(ChargeStateMapper)
            .autoDispose(model)
            .subscribe(FunctionConsumer(ChargeStateFunction(model)))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Only the exact string "2" turns the wallet flag on. onNewIntent does not repeat this
        // check.
        if (chargeSource == "2") {
            viewModel.walletCharge = true
        }
        // These subscriptions and the uiState observer use the activity's own lifecycle, so they
        // end with this activity while the view model may outlive it.
        viewModel.alipayResponses
            .autoDispose(scopeProvider())
            .subscribe(ChargeResponseConsumer(this))
        viewModel.wechatResponses
            .autoDispose(scopeProvider())
            .subscribe(WeChatPayResponseConsumer)
        viewModel.uiState
            .observe(this, ChargePopupObserver(this))
        loadData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Injects again so the autowired fields reflect the new intent before loadData runs.
        ARouter.getInstance().inject(this)
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charge
    }

}
