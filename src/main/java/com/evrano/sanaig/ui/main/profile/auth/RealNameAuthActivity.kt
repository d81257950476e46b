/*
 * Screen for real-name identity verification: the user types a name, the submit listener starts
 * the check, and the view model's result LiveData drives the outcome. The result is queried when
 * the screen is opened or reopened through a link carrying queryResult=true, the form of
 * queryReturnUrl. It is also queried on resume when needsRefresh has been set.
 */
package com.evrano.sanaig.ui.main.profile.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import app.inject.main.profile.auth.RealNameResultObserver
import app.inject.main.profile.auth.RealNameSubmitListener
import app.inject.main.profile.auth.RealNameTitleBarListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.evrano.sanaig.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/app/auth/real-name")
@AndroidEntryPoint
class RealNameAuthActivity: Hilt_RealNameAuthActivity() {

    companion object {
        const val layoutId: Int = 0
    }

    val viewModel by viewModels<RealNameAuthViewModel>()
    override fun getLayoutId() = R.layout.activity_real_name

    private val navTitle: TextView by lazy {
        findViewById<CommonTitleBar>(R.id.titleBar).findViewById(com.netease.yunxin.nertc.ui.R.id.tv_nav_title)
    }
    /**
     * A one-shot flag: onResume queries once and clears it, and a query started by handleIntent
     * clears it so the result is not fetched twice.
     */
    var needsRefresh: Boolean = false


    // Uses the Alipay face verification when the Alipay app can handle it
    val resultType: String by lazy {
        // Computed once, on first access. If any installed app resolves this scheme, the Alipay
        // face flow is chosen, otherwise the plain face flow.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
        if (intent.resolveActivity(packageManager) != null)
            "FACE_ALIPAY_SDK"
        else
            "FACE_SDK"
    }
    /**
     * Its queryResult=true parameter is exactly what handleIntent checks, so returning through
     * this link sets off the result query.
     */
    val queryReturnUrl = "sampleapp://app/auth/real-name?queryResult=true"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navTitle.text = getString(R.string.inject_real_name)
        findViewById<EditText>(R.id.tv_real_name_input).apply {
            // The keyboard opens on the name field at once, so the user can type without tapping.
            KeyboardUtils.showSoftInput(this)
        }

        findViewById<CommonTitleBar>(R.id.titleBar).setListener(RealNameTitleBarListener(this))

        findViewById<Button>(R.id.button_action).setOnClickListener(RealNameSubmitListener(this))

        viewModel.resultLiveData.observe(this, RealNameResultObserver(this))

        // Handling the launch intent here as well means a cold start through the return link also
        // queries the result.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // The flag is cleared before querying, so later resumes do not repeat the request.
            needsRefresh = false
            viewModel.verifyRealName()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance gets the link here and not in onCreate, so both paths share
        // handleIntent.
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        val callbackData  = intent ?: return
        // The intent's data URI wins. Otherwise the raw URI string ARouter keeps as an extra is
        // parsed, and if neither is present uri is null and nothing happens.
        val uri = callbackData.data ?: callbackData.getStringExtra(ARouter.RAW_URI)?.let { Uri.parse(it) }
        val needQuery = uri?.getQueryParameter("queryResult")
        // For example, queryResult=true starts a query, while a missing or other value such as "1"
        // is ignored.
        if ("true" == needQuery) {
            needsRefresh = false
            viewModel.verifyRealName()
        }

    }
}
