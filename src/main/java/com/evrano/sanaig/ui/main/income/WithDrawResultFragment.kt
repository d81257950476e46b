/*
 * Shows the outcome screen after a withdrawal, with a title and two listeners built from this
 * fragment: one on the title bar and one on the finish button. It has no view model and reads no
 * arguments. Its only other work is reporting page start and end to AnalyticsTracker on resume and
 * pause.
 */
package com.evrano.sanaig.ui.main.income

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.income.WithDrawResultFinishClickListener
import app.income.WithDrawResultTitleListener
import com.evrano.sanaig.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WithDrawResultFragment : Hilt_WithDrawResultFragment() {

    /**
     * Read only from onViewCreated, once the view exists, because requireView throws before that.
     */
    private val navTitle: TextView
        get() = requireView().findViewById<CommonTitleBar>(R.id.titleBar)
                .findViewById<TextView>(com.netease.yunxin.nertc.ui.R.id.tv_nav_title)

    override fun getLayoutId() = R.layout.fragment_with_draw_result

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.instance.endPage(javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackScreen("WithDrawReuslt", javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navTitle.text = getString(R.string.with_draw_detail)
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).setListener(
                WithDrawResultTitleListener(this)
        )
        requireView().findViewById<Button>(R.id.button_finish).setOnClickListener(
                WithDrawResultFinishClickListener(this)
        )

    }
}
