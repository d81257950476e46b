/*
 * Shows the diamond history as a refreshable, paged list. The view model's state is observed for
 * the view's lifetime through HistoryObserver, and the title bar, pull-to-refresh and load-more
 * listeners each receive this fragment. Setup ends by showing a loading indicator and calling
 * reset, which starts the first page load. Screen tracking starts in onResume and ends in onPause.
 */
package com.evrano.sanaig.ui.main.mycoin

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.inject.main.mycoin.HistoryLoadMoreListener
import app.inject.main.mycoin.HistoryObserver
import app.inject.main.mycoin.HistoryRefreshListener
import app.inject.main.mycoin.HistoryTitleBarListener
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.mycoin.adapter.CoinHistoryAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyCoinHistoryFragment : Hilt_MyCoinHistoryFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_my_coin_history

    /**
     * The view model is scoped to this fragment, so it and its accumulated sections outlive a
     * rebuilt view.
     */
    val viewModel: MyCoinHistoryViewModel by viewModels()

    /**
     * The adapter is created once per fragment instance and is attached to the new RecyclerView
     * each time the view is rebuilt.
     */
    val adapter: CoinHistoryAdapter by lazy {
        CoinHistoryAdapter()
    }

    private val navTitle: TextView
        get() = requireView().findViewById<CommonTitleBar>(R.id.titleBar).findViewById<TextView>(R.id.tv_nav_title)

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.instance.endPage(javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackScreen("CoinHistory", javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navTitle.text = getString(R.string.diamond_details)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        // The adapter shows this layout while it holds no items.
        adapter.setEmptyView(R.layout.item_empty_bank_card_list)

        val titleBar = requireView().findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.setListener(HistoryTitleBarListener(this))

        viewModel.state.observe(viewLifecycleOwner, HistoryObserver(this))

        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener(HistoryRefreshListener(this))
        refreshLayout.setOnLoadMoreListener(HistoryLoadMoreListener(this))

        // reset clears any earlier sections, so rebuilding the view restarts the list from the
        // newest page.
        showLoading()
        viewModel.reset()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
