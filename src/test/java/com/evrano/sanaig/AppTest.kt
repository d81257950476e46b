package com.evrano.sanaig

import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Base of the app's tests. Robolectric starts a new App for every test in one class loader, so
 * ARouter, which initialises once per process, is told after each test that it has not: the next
 * App then initialises it with its own context, as a fresh process would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val freshProcess = object : ExternalResource() {
        override fun after() {
            listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter").forEach {
                val field = Class.forName(it).getDeclaredField("hasInit")
                field.isAccessible = true
                field.setBoolean(null, false)
            }
        }
    }
}
