/*
 * Shows the income history list. The fragment wires the RecyclerView adapter, title bar, refresh
 * and load-more listeners and the state observer, and each of these takes the fragment itself as
 * its argument. Every time a view is created, it starts a fresh first-page load.
 */
package com.evrano.sanaig.ui.main.income

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.income.InComeHistoryLoadMoreListener
import app.income.InComeHistoryObserver
import app.income.InComeHistoryRefreshListener
import app.income.InComeHistoryTitleBarListener
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.evrano.sanaig.ui.main.income.adapter.InComeHistoryAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_income_history.*

@AndroidEntryPoint
class InComeHistoryFragment : Hilt_InComeHistoryFragment() {

    companion object {
        const val pageIndex = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_income_history

    // Looked up in the current view on each read, so it must not be read before the view exists;
    // onViewCreated is the reader.
    private val navTitle: TextView
        get() = titleBar.findViewById<TextView>(R.id.tv_nav_title)

    val viewModel: InComeHistoryViewModel by viewModels()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.instance.endPage(this::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackScreen("InComeHistory", this::class.java.simpleName)
    }

    // Created once per fragment instance and reused when the view is rebuilt; onViewCreated
    // attaches it to each new RecyclerView.
    val adapter by lazy {
        InComeHistoryAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navTitle.text = getString(R.string.income_detail_title)

        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.footer_list_no_more)
        titleBar.setListener(InComeHistoryTitleBarListener(this))

        // Tied to viewLifecycleOwner, so this observer is removed when the view is destroyed and a
        // new one is added for the next view.
        viewModel.stateLiveData.observe(viewLifecycleOwner, InComeHistoryObserver(this))

        refreshLayout.setOnRefreshListener(InComeHistoryRefreshListener(this))
        refreshLayout.setOnLoadMoreListener(InComeHistoryLoadMoreListener(this))

        showLoadingDialog()
        // Start over from the newest entries
        viewModel.isRefreshing = true
        // The view model can outlive the view, so without this clear, groups from an earlier view
        // would stay and the new first page would be appended after them; lastTime 0 makes
        // loadHistory query from the current time.
        viewModel.dayGroups.clear()
        viewModel.lastTime = 0L
        viewModel.loadHistory()
    }

}
