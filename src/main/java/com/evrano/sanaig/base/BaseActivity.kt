/*
 * Base for activities: onCreate lets ARouter inject fields, sets the subclass layout, then locks
 * portrait orientation except on API 26. One lazily built loading dialog is shown and hidden
 * through the loading methods and dismissed in onDestroy. The scope provider ties AutoDispose
 * streams to this activity's lifecycle.
 */
package com.evrano.sanaig.base

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.pay.ui.LoadingDialog
import autodispose2.ScopeProvider
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base for screens; subclasses supply getLayoutId(), which onCreate reads, so it must not depend on
 * state set later.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Lazy, so the provider is built on first use and then reused for every later call.
     */
    val scopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this)
    }

    private var loadingDialog: LoadingDialog? = null

    fun scopeProvider(): ScopeProvider = scopeProvider

    open fun showLoading() {
        // The dialog is created once and reused, and the isShowing check makes repeated calls
        // harmless.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.run {
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    fun hideLoading() = dismissLoading()

    /** Tells the user what went wrong, in the words ApiException gives each error. */
    fun onGlobalErrorHandle(e: Throwable) {
        com.blankj.utilcode.util.ToastUtils.showShort(e.message)
    }

    fun dismissLoading() {
        loadingDialog?.run {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Dismissing before super.onDestroy keeps a showing dialog from outliving the activity window.
     */
    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(getLayoutId())
        // Android 8.0 上不指定屏幕方向，其余版本固定竖屏
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    abstract fun getLayoutId(): Int
}
