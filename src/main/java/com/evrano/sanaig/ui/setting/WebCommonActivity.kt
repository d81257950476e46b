/*
 * Shows a web page inside the app. ARouter fills url and title from the route's extras before
 * onCreate uses them, and onCreate puts the title in the bar and loads the URL. A null title
 * leaves the bar text as it is, and a null url loads nothing.
 */
package com.evrano.sanaig.ui.setting

import android.os.Bundle
import android.webkit.WebViewClient
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import app.setting.WebCommonTitleBarListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_web_common.*

@Route(path = "/app/web/common")
@AndroidEntryPoint
class WebCommonActivity : SimpleActivity() {

    override fun getLayoutId() = R.layout.activity_web_common

    // @JvmField makes this a plain public field, which the generated injector assigns directly.
    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    private val navTitle: TextView by lazy {
        titleBar.findViewById<TextView>(R.id.tv_nav_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        titleBar.setListener(WebCommonTitleBarListener(this))
        // Setting a plain WebViewClient makes links open inside this web view instead of being
        // handed to another app.
        web_view.webViewClient = WebViewClient()

        title?.let {
            navTitle.text = it
        }

        url?.let {
            web_view.loadUrl(it)
        }

    }
}
