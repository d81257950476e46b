/*
 * Shows the SMS code step of login and uses the same activity-scoped LoginViewModel as the other
 * login fragments. The phone number fills the subtitle, entered codes go to
 * VerifyCodeInputListener, and results arrive through smsState. A 60-second resendTimer is started
 * in onViewCreated and cancelled in onDestroyView. While it runs, the action button is disabled
 * and shows a countdown. After it ends, a tap sends the phone number into reGetSmsSubject, and the
 * back button feeds backInputPhoneSubject.
 */
package com.evrano.sanaig.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import autodispose2.autoDispose
import app.session.UserRepository
import app.analytics.AnalyticsTracker
import app.login.bridge.ConstantFunction
import app.login.bridge.VerifyCodeInputListener
import app.login.bridge.VerifyCodeObserver
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.jakewharton.rxbinding4.view.clicks
import com.wynsbin.vciv.VerificationCodeInputView

class VerifyCodeFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_verify_code

    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity(), LoginViewModelFactory(UserRepository()))[LoginViewModel::class.java]
    }

    /**
     * Ticks every second for 60 seconds, and the view is read with ?. so a tick without a view
     * does nothing. Example: millisUntilFinished 42700 becomes "42" in the placeholder text.
     */
    val resendTimer = object : CountDownTimer(60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            view?.findViewById<Button>(R.id.button_action)?.let {
                it.isEnabled = false
                it.text = String.format(getString(R.string.login_resend_code_placeholder), (millisUntilFinished / 1000).toString())
            }
        }

        // Re-enables the button with the plain resend label, so resend taps are accepted again.
        override fun onFinish() {
            view?.findViewById<Button>(R.id.button_action)?.let {
                it.isEnabled = true
                it.text = getString(R.string.login_resend_code)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackScreen("VerifyCode", javaClass.simpleName)
        // Show the keyboard for the focused code cell once the view has settled
        Handler(Looper.getMainLooper()).postDelayed({
            // The posted runnable may run after the view is gone or while no code cell has focus;
            // either case skips showing the keyboard.
            view?.findViewById<VerificationCodeInputView>(R.id.vciv_code)?.focusedChild?.let {
                KeyboardUtils.showSoftInput(it)
            }
        }, 500)
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.instance.endPage(javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.phoneNumber?.let {
            requireView().findViewById<TextView>(R.id.tv_phone).text = String.format(getString(R.string.login_verify_code_subtitle), it)
        }
        requireView().findViewById<VerificationCodeInputView>(R.id.vciv_code).setOnInputListener(VerifyCodeInputListener(this))

        // The resend stream is wired only when phoneNumber is non-null, and each tap is mapped by
        // a ConstantFunction built from the number read here.
        viewModel.phoneNumber?.let {
            requireView().findViewById<Button>(R.id.button_action).clicks()
                .map(ConstantFunction(it))
                .autoDispose(scopeProvider())
                .subscribe(viewModel.reGetSmsSubject)
        }

        requireView().findViewById<Button>(R.id.button_goback).clicks()
            .autoDispose(scopeProvider())
            .subscribe(viewModel.backInputPhoneSubject)

        viewModel.smsState.observe(viewLifecycleOwner, VerifyCodeObserver(this))

        // Each new view restarts the countdown from the full 60 seconds.
        resendTimer.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resendTimer.cancel()
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
