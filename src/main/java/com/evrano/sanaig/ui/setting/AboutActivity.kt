/*
 * Shows the about screen, with the app name and version read through AppUtils, title bar events
 * handed to AboutTitleBarListener, and three clickable texts. Each click stream is bound to
 * scopeProvider() with autoDispose. Each is then given to AboutClickConsumer with its own index: 0
 * for policy, 1 for privacy and 2 for logout. The consumer tells the three apart only by that
 * number.
 */
package com.evrano.sanaig.ui.setting

import android.os.Bundle
import android.widget.TextView
import com.evrano.sanaig.R
import com.blankj.utilcode.util.AppUtils
import com.jakewharton.rxbinding4.view.clicks
import app.setting.AboutTitleBarListener
import autodispose2.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_about.*
import unnamed.AboutClickConsumer

@AndroidEntryPoint
class AboutActivity : SimpleActivity() {

    override fun getLayoutId() = R.layout.activity_about

    private val navTitle: TextView by lazy {
        titleBar.findViewById<TextView>(R.id.tv_nav_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navTitle.text = getString(R.string.setting_about)

        tv_app_title.text = AppUtils.getAppName()
        tv_app_version.text = AppUtils.getAppVersionName()

        titleBar.setListener(AboutTitleBarListener(this))
        tv_policy.clicks()
            .autoDispose(scopeProvider())
            .subscribe(AboutClickConsumer(0, this))
        tv_privacy.clicks()
            .autoDispose(scopeProvider())
            .subscribe(AboutClickConsumer(1, this))
        tv_logout.clicks()
            .autoDispose(scopeProvider())
            .subscribe(AboutClickConsumer(2, this))
    }
}
