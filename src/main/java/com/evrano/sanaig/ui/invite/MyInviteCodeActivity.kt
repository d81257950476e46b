/*
 * Shows the user's own invite code and, when the data has a target, that target's user name.
 * onResume asks the view model to reload, and the viewState observer redraws from the latest data.
 * A state that carries an error goes to onGlobalErrorHandle. Tapping the code or the invite button
 * copies the shown code to the clipboard; the invite button then also opens the contacts route.
 */
package com.evrano.sanaig.ui.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.R
import com.blankj.utilcode.util.ToastUtils
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

@Route(path = "/app/user/invite/my")
class MyInviteCodeActivity : Hilt_MyInviteCodeActivity() {

    private val viewModel by viewModels<MyInviteCodeViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_my_invite_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }

        // A loading or error state has no data, so after error handling the views keep what they
        // showed before.
        viewModel.viewState.observe(this) { state ->
            state.error?.let {
                onGlobalErrorHandle(it)
            }
            val data = state.data ?: return@observe
            // With a target, the hint button, hint block and target name show while the invite
            // button hides. Without a target, the invite button is the only one of these four
            // shown.
            findViewById<Button>(R.id.button_invite_hint).isVisible = data.target != null
            findViewById<LinearLayout>(R.id.ll_hint).isVisible = data.target != null
            findViewById<Button>(R.id.button_invite).isVisible = data.target == null
            findViewById<TextView>(R.id.tv_target).isVisible = data.target != null
            findViewById<TextView>(R.id.tv_my_code).text = data.myCode

            findViewById<TextView>(R.id.tv_target).text = data.target?.userName

            // Example: finishAuth false with a target shows the auth button; finishAuth true, or
            // no target, hides it.
            findViewById<Button>(R.id.button_goto_auth).isVisible = !data.finishAuth && data.target != null
        }

        findViewById<TextView>(R.id.tv_my_code).setOnClickListener {
            copyInviteCode()
        }

        findViewById<Button>(R.id.button_invite).setOnClickListener {
            // The copy runs before navigation, so the code is already on the clipboard when the
            // contacts screen opens.
            copyInviteCode()
            ARouter.getInstance().build(RouterConstants.UserModule.PATH_CONTACTS)
                .navigation()
        }
        findViewById<Button>(R.id.button_goto_auth).setOnClickListener {
            ARouter.getInstance()
                .build(RouterConstants.UserModule.PATH_AUTH_CAMERA)
                .navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the observer registered
        // there receives the result.
        viewModel.loadInviteCode()
    }

    private fun copyInviteCode() {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever tv_my_code currently shows, so before data arrives it copies the
        // layout's initial text.
        val clipData = ClipData.newPlainText(
            "inviteCode",
            findViewById<TextView>(R.id.tv_my_code).text.toString()
        )
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.showShort("你的邀请码已复制到剪切板")
    }

}
