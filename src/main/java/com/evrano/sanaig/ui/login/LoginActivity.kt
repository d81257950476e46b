/*
 * Hosts the login fragments and reacts to their navigation. Back-stack changes go to a listener,
 * the title bar's back button is tied to a finish consumer, and viewState is observed for the
 * activity's lifetime. Its view model is the same instance the fragments obtain through
 * requireActivity().
 */
package com.evrano.sanaig.ui.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.login.bridge.FragmentShowRunnable
import app.login.bridge.LoginBackStackListener
import app.login.bridge.LoginFinishConsumer
import app.login.bridge.LoginStateObserver
import app.session.UserRepository
import autodispose2.AutoDispose
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseActivity
import com.jakewharton.rxbinding4.view.clicks
import kotlinx.android.synthetic.main.activity_login.titleBar

@Route(path = "/app/login/home")
class LoginActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * popBackStack only enqueues the pop. FragmentShowRunnable is therefore posted to the main
         * looper, so it runs in a later message after the pop has executed.
         */
        fun reset(context: LoginActivity) {
            val supportFragmentManager = context.supportFragmentManager
            supportFragmentManager.popBackStack()

            Handler(Looper.getMainLooper()).post(
                FragmentShowRunnable(
                    supportFragmentManager
                )
            )
        }
    }

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this, LoginViewModelFactory(UserRepository()))
            .get(LoginViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    /**
     * Only the "UploadAvatar" tag shows the left custom view; null or any other tag, including
     * "LoginHome", hides it.
     */
    fun updateLeftButtonVisibility(tag: String?) {
        when (tag) {
            "UploadAvatar" -> {
                titleBar.leftCustomView.visibility = View.VISIBLE
            }
            else -> {
                titleBar.leftCustomView.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportFragmentManager.addOnBackStackChangedListener(LoginBackStackListener(this))

        titleBar.leftCustomView.findViewById<Button>(R.id.button_back).clicks()
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(LoginFinishConsumer(this))

        loginViewModel.viewState.observe(this@LoginActivity, LoginStateObserver(this))
    }
}
