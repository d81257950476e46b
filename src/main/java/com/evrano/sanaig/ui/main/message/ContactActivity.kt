/*
 * Hosts the contacts screen: a title bar, and a ViewPager2 with three contact pages linked to
 * tabs. ContactPagerAdapter supplies the pages, and the mediator labels the tabs by the same
 * positions, so the two orderings must stay in step.
 */
package com.evrano.sanaig.ui.main.message

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.netease.yunxin.nertc.ui.R as NimR
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/contact/home")
class ContactActivity : Hilt_ContactActivity() {

    /**
     * Created on first use in onCreate, with this activity as the owner of the fragments.
     */
    private val pagerAdapter by lazy { ContactPagerAdapter(this) }
    /**
     * Found lazily inside the title bar's custom center view. It is first touched after
     * super.onCreate.
     */
    private val titleView: TextView by lazy {
        findViewById<CommonTitleBar>(R.id.titleBar).centerCustomView.findViewById<TextView>(NimR.id.tv_nav_title)
    }

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contact
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = getString(R.string.contact_title)
        // Only the left button action finishes the activity; other title bar actions are ignored.
        findViewById<CommonTitleBar>(R.id.titleBar).setListener { _, action, _ ->
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish()
            }
        }
        // The adapter is set before the mediator attaches, since TabLayoutMediator needs the
        // pager's adapter at attach time.
        findViewById<ViewPager2>(R.id.viewPager).adapter = pagerAdapter
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabLayout),
            findViewById<ViewPager2>(R.id.viewPager)
        ) { tab, position ->
            when (position) {
                // Labels follow ContactPagerAdapter's order: AffinityContactFragment,
                // FavContactFragment, then BlackListFragment.
                0 -> {
                    tab.text = getString(R.string.text_contact_recent)
                }
                1 -> {
                    tab.text = getString(R.string.text_attention_friend)
                }
                2 -> {
                    tab.text = getString(R.string.text_black_list)
                }
            }
        }.attach()
    }
}
