/*
 * Hosts one TestFragment in fl_container with the tag "testFragment", adding it only on a fresh
 * start.
 */
package com.evrano.sanaig.ui.main

import android.os.Bundle
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseActivity

class TestActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another would stack a duplicate.
        if (state != null) return
        val fm = supportFragmentManager.beginTransaction()

        val fmView = TestFragment() //Fragment对象
        fm.add(R.id.fl_container, fmView, "testFragment") //将Fragment动态添加到Activity容器上，并设置tag
        fm.commitAllowingStateLoss()
    }
}
