/*
 * Screen reached by the "/app/auth/alipay" route, which binds a user's Alipay account. onCreate
 * sets the title, wires the title bar and bind button to listeners, and observes the view model's
 * bindResult. A map of result fields posted as a Message to resultHandler is read as an
 * AlipayResult. If it reports success, the user id and auth code go to the server through the view
 * model's user repository. The reply goes to a success or an error consumer, and both receive the
 * view model.
 */
package com.evrano.sanaig.ui.main.income

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import app.data.remote.SingleErrorMapperV2
import app.income.AlipayResult
import app.income.BindAlipayClickListener
import app.income.BindAlipayErrorConsumer
import app.income.BindAlipayStateObserver
import app.income.BindAlipayTitleListener
import app.income.BindSuccessConsumer
import autodispose2.autoDispose
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
@Route(path = "/app/auth/alipay")
class BindAlipayActivity : Hilt_BindAlipayActivity() {
    /**
     * Looked up on first use, which happens in onCreate after super.onCreate; it yields null if
     * either view is absent.
     */
    private val navTitleLazy = lazy {
        findViewById<CommonTitleBar>(R.id.titleBar)
            ?.findViewById<TextView>(com.netease.yunxin.nertc.ui.R.id.tv_nav_title)
    }

    private val viewModelLazy by viewModels<BindAlipayViewModel>()

    @SuppressLint("HandlerLeak")
    val resultHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            @Suppress("UNCHECKED_CAST")
            val payResult = AlipayResult(msg.obj as Map<String, String?>, true)
            val resultCode = payResult.resultCode
            val memo = payResult.memo ?: ""
            val resultStatus = payResult.resultStatus ?: ""
            // Both checks must match exactly. A null resultCode becomes "" and so takes the
            // failure branch, which only logs.
            if ((TextUtils.equals(resultStatus, "9000") &&
                        TextUtils.equals(resultCode ?: "", "200"))) {
                Timber.d("alipay success, $memo")
                // Absent values are sent as empty strings rather than stopping the request.
                val alipayUserId = payResult.userId ?: ""
                val authCode = payResult.authCode ?: ""
                val model = viewModel
                // autoDispose ties the request to the view model, so it is disposed with the model
                // rather than with this activity.
                model.userUseCase.remoteApi.api.loginAlipay(alipayUserId, authCode)
                        .onErrorResumeNext(SingleErrorMapperV2)
                        .toObservable()
                        .autoDispose(model)
                        .subscribe(BindSuccessConsumer(model), BindAlipayErrorConsumer(model))
            } else {
                Timber.d("alipay failed, $memo")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_alipay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navTitleView.text = getString(R.string.alipay_title)
        findViewById<CommonTitleBar>(R.id.titleBar)
                .setListener(BindAlipayTitleListener(this))

        findViewById<Button>(R.id.button_bind)
                .setOnClickListener(BindAlipayClickListener(this))
        viewModel.bindResult.observe(this, BindAlipayStateObserver(this))

    }

    /**
     * Throws if navTitleLazy found no view.
     */
    private val navTitleView: TextView get() = navTitleLazy.value!!
    val viewModel: BindAlipayViewModel get() = viewModelLazy

    companion object {
        const val defaultRequestCode = 0
    }
}
