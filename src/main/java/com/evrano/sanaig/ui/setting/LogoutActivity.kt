/*
 * Shows the account-deletion terms and a confirm button that is disabled while a 30-second
 * countdown runs. The terms are a fixed HTML string rendered into a scrollable text view, and
 * button clicks go to DeleteAccountClickListener. The timer starts at the end of onCreate and is
 * cancelled in onDestroy, so it stops touching the button once the activity is gone.
 */
package com.evrano.sanaig.ui.setting

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import com.evrano.sanaig.R
import app.setting.DeleteAccountClickListener
import app.setting.LogoutTitleBarListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_logout.*

@AndroidEntryPoint
class LogoutActivity : SimpleActivity() {

    private val agreementHtml =
        "<h3>注销说明</h3><br><br>注销账号后，你的账号将：<br><br>1. 无法登录<br><br>2. 所有信息将被永久删除，你的好友无法与你取得联系（包括关注/好友/粉丝等）；<br><br>3. 绑定手机/微信账号将会解绑，解绑后可再次注册聊伴伴账号（注册需满足通用规定，如同一手机/微信，90天内只能注册1个伴聊账号）；<br><br>4. 你的实名信息将会解绑，解绑后可以再次绑定其他聊伴伴账号；<br><br>5. 你的账号余额和收益需要提现后才能注销，其中金币是不可以提现的，你可以进行消费后进行注销，或直接舍弃；<br><br>6. 注销将在3个工作日内审核通过，审核结果将以短信形式通知。<br><br><br><br><h3>注销条件</h3><br><br>请确保账号满足以下条件，否则注销申请将无法审核通过，届时将回复账号。<br><br>1. 你的账号处于安全状态<br><br>2. 钱包余额，收益将全部结清<br><br>3. 同一账号在90天内无注销行为"

    // Runs for 30000 ms and ticks every 1000 ms. Each tick disables the button and shows the
    // remaining whole seconds through the logout_countdown format. For example, 29500 ms left
    // gives 29500 / 1000 = "29".
    private val countDownTimer: CountDownTimer = object : CountDownTimer(30000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The synthetic view reference can be null, so a tick that arrives then does nothing
            // instead of throwing.
            if (button_logout == null) return
            button_logout.run {
                isEnabled = false

                val s = getString(R.string.logout_countdown)
                text = String.format(s, (millisUntilFinished / 1000).toString())
            }
        }

        // When the countdown ends, the button is re-enabled with the confirm text.
        override fun onFinish() {
            if (button_logout == null) return
            button_logout.run {
                isEnabled = true
                text = this@LogoutActivity.getString(R.string.logout_confirm)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_logout

    private val navTitle: TextView by lazy {
        titleBar.findViewById<TextView>(R.id.tv_nav_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navTitle.text = getString(R.string.setting_sign_out)
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N), so
        // older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_agreement.text =
                Html.fromHtml(agreementHtml, Html.FROM_HTML_MODE_COMPACT);
        } else {
            tv_agreement.text = Html.fromHtml(agreementHtml)
        }
        // Lets the text view scroll its own content when the terms are longer than its height.
        tv_agreement.movementMethod = ScrollingMovementMethod.getInstance()
        titleBar.setListener(LogoutTitleBarListener(this))
        button_logout.setOnClickListener(DeleteAccountClickListener(this))

        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }
}
