/*
 * Screen for entering an inviter's code. The action button hands the typed text to the view model,
 * and the screen observes viewState. Any state that carries data marks the code as bound and swaps
 * the input group for the bound-text block. The bound flag also sets the layout each time the
 * screen resumes. The current binding is loaded once, in onCreate.
 */
package com.evrano.sanaig.ui.invite

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

@Route(path = "/app/user/invite/bind")
class BindInviteCodeActivity : Hilt_BindInviteCodeActivity() {

    private val viewModel by viewModels<BindInviteCodeViewModel>()

    /**
     * Looked up on first use, which happens after super.onCreate has run.
     */
    private val titleView: TextView by lazy {
        val centerCustomView = findViewById<CommonTitleBar>(R.id.titleBar).centerCustomView
        centerCustomView.findViewById<TextView>(com.netease.yunxin.nertc.ui.R.id.tv_nav_title)
    }

    /**
     * Set once data arrives and never cleared; onResume reads it to choose the layout.
     */
    var bound = false

    override fun getLayoutId(): Int = R.layout.activity_bind_invite_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = getString(R.string.title_bind_invite_code)

        // Only the left title button is handled, and it closes the screen.
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { v, action, extra ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        findViewById<Button>(R.id.button_action).setOnClickListener {
            viewModel.submitInviteCode(findViewById<EditText>(R.id.et_input).text.toString())
        }
        findViewById<Button>(R.id.button_goto_auth).setOnClickListener {
            ARouter.getInstance()
                .build(RouterConstants.UserModule.PATH_AUTH_CAMERA)
                .navigation()
        }

        // States without data, such as loading or a failed submit, leave both the views and the
        // flag untouched.
        viewModel.viewState.observe(this) { state ->
            if (state.data != null) {
                bound = true
                findViewById<Group>(R.id.g_input).setVisibility(View.GONE)
                findViewById<Button>(R.id.button_goto_auth).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.ll_text2).setVisibility(View.VISIBLE)
            }
        }
        viewModel.loadBindInviteCode()
    }

    override fun onResume() {
        super.onResume()
        // The auth button is hidden in both branches; only the input group and the bound-text
        // block trade places.
        if (!bound) {
            findViewById<Group>(R.id.g_input).setVisibility(View.VISIBLE)
            findViewById<Button>(R.id.button_goto_auth).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.ll_text2).setVisibility(View.GONE)
        } else {
            findViewById<Group>(R.id.g_input).setVisibility(View.GONE)
            findViewById<Button>(R.id.button_goto_auth).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.ll_text2).setVisibility(View.VISIBLE)
        }
    }

}
