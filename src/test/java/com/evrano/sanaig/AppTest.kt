package com.evrano.sanaig

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.storage.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Base of the app's tests. Robolectric starts a new App for every test in one class loader, so
 * what a process keeps in static state is dropped after each test, as a fresh process would have
 * it: ARouter is told it has not initialised (the next App initialises it with its own context)
 * and UserSession forgets the user and locations it cached from the last App's storage. The user
 * signs out first, which ends the session's location and heartbeat streams a login started. The
 * picture picker's double-tap guard forgets the last tap (each test's clock starts again, so a tap
 * in the next test would look like a double tap and open no picker). The screens a test left open
 * lose their view models, as the process's end would take them: a view model still listening on
 * the event bus would otherwise answer the next test's events and post its state into that test.
 * So do the view models a test builds by hand through [handBuilt].
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val handBuiltModels = ViewModelStore()

    protected fun <T : ViewModel> handBuilt(model: T): T = ViewModelProvider(handBuiltModels, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V = model as V
    })[model.javaClass]

    private fun clearModels(fragments: FragmentManager): Unit = fragments.fragments.forEach {
        clearModels(it.childFragmentManager)
        it.viewModelStore.clear()
    }

    @get:Rule
    val freshProcess = object : ExternalResource() {
        override fun after() {
            LiveEventBus.get<Any>("LogoutEvent").post(Unit)
            ShadowLooper.idleMainLooper()
            ActivityUtils.getActivityList().forEach {
                (it as? FragmentActivity)?.supportFragmentManager?.let(::clearModels)
                (it as? ComponentActivity)?.viewModelStore?.clear()
            }
            handBuiltModels.clear()
            UserSession.userInfo = null
            UserSession.location = null
            UserSession.homeTownLocation = null
            listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter").forEach {
                val field = Class.forName(it).getDeclaredField("hasInit")
                field.isAccessible = true
                field.setBoolean(null, false)
            }
            com.luck.picture.lib.tools.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        }
    }
}
