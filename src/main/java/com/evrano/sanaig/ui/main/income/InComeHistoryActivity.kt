/*
 * Shows income history as pages in a ViewPager2, fed by an InComeHistoryPagerAdapter created with
 * this activity. onCreate sets the record title on the title bar and finishes the activity when
 * the title bar's left button is tapped. The page contents come entirely from the pager adapter.
 */
package com.evrano.sanaig.ui.main.income

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.evrano.sanaig.base.HiltInjectedActivity
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseActivity
import com.evrano.sanaig.ui.main.income.adapter.InComeHistoryPagerAdapter
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InComeHistoryActivity : HiltInjectedActivity() {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Created on first use with this activity as its host, which happens when it is attached to
     * the pager in onCreate.
     */
    private val pagerAdapter: InComeHistoryPagerAdapter by lazy { InComeHistoryPagerAdapter(this) }

    /**
     * Looked up lazily inside the title bar's center custom view, so it must not be read before
     * the layout is in place.
     */
    private val titleView: TextView by lazy {
        findViewById<CommonTitleBar>(R.id.titleBar).centerCustomView
            .findViewById(com.netease.yunxin.nertc.ui.R.id.tv_nav_title)
    }

    override fun getLayoutId() = R.layout.activity_income_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = getString(R.string.record_activity_title)
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { v, action, extra ->
            when (action) {
                CommonTitleBar.ACTION_LEFT_BUTTON -> {
                    finish()
                }
                CommonTitleBar.ACTION_SEARCH -> {}
                CommonTitleBar.ACTION_RIGHT_TEXT -> {}
                CommonTitleBar.ACTION_RIGHT_BUTTON -> {}
            }
        }
        // Pages appear only after this adapter is attached.
        findViewById<ViewPager2>(R.id.viewPager).adapter = pagerAdapter
    }
}
