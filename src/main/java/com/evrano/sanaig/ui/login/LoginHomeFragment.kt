/*
 * Serves as both the phone login screen and the bind-phone screen, chosen by the "tag" argument.
 * onViewCreated reads that tag first, then sets the title and hint, and in login mode it adds the
 * agreement links and the third-party button. Clicks become phone numbers pushed into the shared
 * view model's phoneNumberSubject, and input edits are validated and passed on. The loading state
 * and the "WechatLoginSuccess" bus message are observed for the view's lifetime.
 */
package com.evrano.sanaig.ui.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.login.bridge.FunctionConsumer
import app.login.bridge.KeyboardHider
import app.login.bridge.LoadingStateObserver
import app.login.bridge.PhoneInputConsumer
import app.login.bridge.PhoneNumberSelector
import app.login.bridge.PhoneNumberValidator
import app.login.bridge.PolicyLinkSpan
import app.login.bridge.PrivacyLinkSpan
import app.login.bridge.WechatLoginClickConsumer
import app.login.bridge.WechatLoginSuccessObserver
import app.session.UserRepository
import autodispose2.AutoDispose
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import util.color

class LoginHomeFragment : BaseFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    /**
     * Defaults to login mode. onViewCreated replaces it with the "tag" argument when one is
     * present, and onResume runs after that, so it reads the updated value.
     */
    var fragmentTag = "LoginHome"
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity(), LoginViewModelFactory(UserRepository()))
            .get(LoginViewModel::class.java)
    }
    override fun getLayoutId(): Int = R.layout.fragment_login_home

    fun isLoginMode() = fragmentTag == "LoginHome"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.endPage(LoginHomeFragment::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()

        if (isLoginMode()) {
            AnalyticsTracker.trackScreen("LoginHome", LoginHomeFragment::class.java.simpleName)
        } else {
            AnalyticsTracker.trackScreen("BindPhone", LoginHomeFragment::class.java.simpleName)
            // The view may be gone when the 500 ms delay ends, so the lookup is null-safe and the
            // keyboard call is skipped in that case.
            Handler(Looper.getMainLooper()).postDelayed({
                view?.findViewById<EditText>(R.id.et_phonenumber)?.let {
                    KeyboardUtils.showSoftInput(it)
                }
            }, 500L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // storage current fragment tag
        arguments?.getString("tag")?.let {
            fragmentTag = it
        }

        // Starts disabled, and nothing in this class enables it again.
        view.findViewById<Button>(R.id.button_action).setEnabled(false)

        // hint text of the phone number input
        val tvPrivacy = getString(R.string.think_policy)

        val privacyStyle = SpannableString(tvPrivacy)
        // The true flag makes 16 a dp size. The span covers the whole hint from index 0, so the
        // hint is sized apart from the typed text.
        privacyStyle.setSpan(AbsoluteSizeSpan(16, true), DEFAULT_FLAG, privacyStyle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        view.findViewById<EditText>(R.id.et_phonenumber).hint = privacyStyle

        if (isLoginMode()) {
            // The ranges are end-exclusive. 5 to 11 covers the first bracketed title including its
            // brackets, and 12 to 18 covers the second. The colour spans and the link spans use
            // the same ranges.
            val spannableString = SpannableString("注册即同意《用户协议》和《隐私协议》")
            spannableString.setSpan(
                ForegroundColorSpan(
                    color(
                        R.color.app_color_theme
                    )
                ), 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    color(
                        R.color.app_color_theme
                    )
                ), 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                PolicyLinkSpan(
                    this
                ), 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                PrivacyLinkSpan(
                    this
                ), 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            view.findViewById<TextView>(R.id.tv_privacy).apply {
                setText(spannableString)
                // LinkMovementMethod routes taps on the text to any ClickableSpan in it; without
                // it those spans get no clicks.
                movementMethod = LinkMovementMethod.getInstance()
            }

            // update title
            view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.text_welecom)
        } else {
            view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.text_bindphone)

            // hide unncessary panel
            view.findViewById<ImageButton>(R.id.button_wechat).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_third).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_privacy).visibility = View.GONE
        }

        // detect phone_number valid
        view.findViewById<Button>(R.id.button_action).clicks()
            .map(PhoneNumberSelector(this)).doOnNext(KeyboardHider(this))
            .to(AutoDispose.autoDisposable(scopeProvider())).subscribe(loginViewModel.phoneNumberSubject)

        // textChanges emits the initial text right away, so the validator's result for it reaches
        // the consumer before any typing.
        view.findViewById<EditText>(R.id.et_phonenumber).textChanges()
            .map(PhoneNumberValidator)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(FunctionConsumer(PhoneInputConsumer(this)))

        // Wechat login button, login mode only
        if (isLoginMode()) {
            // Subscribed only in login mode, the only mode in which the button is visible.
            view.findViewById<ImageButton>(R.id.button_wechat).clicks()
                .to(AutoDispose.autoDisposable(scopeProvider())).subscribe(WechatLoginClickConsumer(this))
        }

        loginViewModel.loadingState.observe(viewLifecycleOwner,
            LoadingStateObserver(this)
        )
        // The key and the String type must match the sender's. Delivery stops when the view
        // lifecycle ends.
        LiveEventBus.get("WechatLoginSuccess", String::class.java).observe(viewLifecycleOwner,
            WechatLoginSuccessObserver(this)
        )
    }
}
