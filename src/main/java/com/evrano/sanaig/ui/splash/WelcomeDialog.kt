/*
 * Shows a centred first-launch popup whose body text carries two tappable links to in-app web
 * pages. The exit button closes every activity and ends the process, and the confirm button hands
 * control to the caller's callback. The links depend on hard-coded character offsets into a fixed
 * string, so both must change together.
 */
package com.evrano.sanaig.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.evrano.sanaig.R
import com.lxj.xpopup.core.CenterPopupView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils

class WelcomeDialog(
    context: Context,
    private val confirm: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_welcome
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        val tvContent = findViewById<TextView>(R.id.content)
        // A transparent highlight hides the tint that a TextView would otherwise draw over a link
        // while it is being tapped.
        tvContent.highlightColor = ColorUtils.getColor(R.color.transparent)
        val content = "在你使用趣友友 APP 前，请认真阅读并了解《用户协议》和《隐私协议》。点击同意即表示你已阅读并同意全部条款。 "
        val spannableString = SpannableString(content)

        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = context.getString(R.string.policy)
                // Both spans open the same routed web page and differ only in the url and title
                // extras they pass.
                ARouter.getInstance().build("/app/web/common")
                    .withString("url", "http://portal.example/policy-user-agreement")
                    .withString("title", title)
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The super call sets the link colour and underline, and the next two lines then
                // override both.
                super.updateDrawState(ds)
                ds.color = ColorUtils.getColor(R.color.color_3EAAFF)
                ds.isUnderlineText = false
            }
        }
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = context.getString(R.string.privacy)
                ARouter.getInstance().build("/app/web/common")
                    .withString("url", "http://portal.example/privacy")
                    .withString("title", title)
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ColorUtils.getColor(R.color.color_3EAAFF)
                ds.isUnderlineText = false
            }
        }

        // offsets of the two bracketed agreement titles in the text
        spannableString.setSpan(agreementSpan, 22, 28, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // End offsets are exclusive, so each span covers six characters, and EXCLUSIVE_INCLUSIVE
        // makes text inserted at a span's end join that span; editing the content string shifts
        // these ranges.
        spannableString.setSpan(privacySpan, 29, 35, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        NoUnderlineSpan()
        tvContent.text = spannableString
        // The movement method routes touches to ClickableSpan.onClick, and without it the links
        // would not respond.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        val exitButton = findViewById<View>(R.id.exit_btn)
        exitButton.setOnClickListener(ExitClickListener)
        val confirmButton = findViewById<View>(R.id.confirm_btn)
        confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The callback runs before dismiss().
                confirm()
                dismiss()
            }

        })
    }
}
