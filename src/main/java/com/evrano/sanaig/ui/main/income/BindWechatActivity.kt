/*
 * Lets the user bind a WeChat account. The bind button sends a SendAuth request with the
 * "snsapi_userinfo" scope through App.api. A String code that arrives on the "WechatLoginSuccess"
 * event is passed to userUseCase.bindWechat, and the outcome is posted to viewModel.state as a
 * BindWechatViewState. The activity finishes once a state with isSuccess arrives. Both observers
 * are registered in onCreate and follow this activity's lifecycle.
 */
package com.evrano.sanaig.ui.main.income

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import autodispose2.autoDispose
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.app.App
import com.evrano.sanaig.base.HiltInjectedActivity
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/auth/wechat")
class BindWechatActivity : HiltInjectedActivity() {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Resolved lazily on first access, so it is read only after the layout holding R.id.titleBar
     * is in place.
     */
    private val titleView: TextView by lazy {
        findViewById<CommonTitleBar>(R.id.titleBar).centerCustomView
            .findViewById(com.netease.yunxin.nertc.ui.R.id.tv_nav_title)
    }

    private val viewModel: BindWechatViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_bind_wechat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = getString(R.string.bind_wechat)
        // Only the left button acts, closing the screen; the other title bar actions do nothing.
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { v, action, extra ->
            when (action) {
                CommonTitleBar.ACTION_LEFT_BUTTON -> {
                    finish()
                }
                CommonTitleBar.ACTION_SEARCH -> {}
                CommonTitleBar.ACTION_RIGHT_TEXT -> {}
                CommonTitleBar.ACTION_RIGHT_BUTTON -> {}
            }
        }
        findViewById<Button>(R.id.button_bind).setOnClickListener {
            val loginReq = SendAuth.Req()
            loginReq.scope = "snsapi_userinfo"
            App.api.sendReq(loginReq)
        }
        viewModel.state.observe(this) { state ->
            if (state.isSuccess) finish()
        }
        // The bind call is disposed with the view model; a failure only posts a state with error,
        // which the observer above does not act on, so the screen stays open.
        LiveEventBus.get("WechatLoginSuccess", String::class.java).observe(this) { code ->
            viewModel.userUseCase.bindWechat(code).autoDispose(viewModel).subscribe({ viewModel.state.postValue(BindWechatViewState(isSuccess = true)) }, { viewModel.state.postValue(BindWechatViewState(error = it)) })
        }
    }
}
