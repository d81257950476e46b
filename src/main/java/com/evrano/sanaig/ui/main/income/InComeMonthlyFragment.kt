/*
 * Lists monthly income summaries with pull-to-refresh. The first view and each pull both call
 * loadMonthlySummary. The view model's viewState then fills the adapter and ends the pull.
 */
package com.evrano.sanaig.ui.main.income

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.evrano.sanaig.base.HiltInjectedFragment
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.evrano.sanaig.ui.main.income.adapter.InComeMonthlyAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InComeMonthlyFragment : HiltInjectedFragment() {
    companion object {
        const val DEFAULT_INT = 0
    }

    val viewModel: InComeMonthlyViewModel by viewModels()

    val adapter: InComeMonthlyAdapter by lazy { InComeMonthlyAdapter(R.layout.item_income_monthly, mutableListOf()) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_income_monthly
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only pull-to-refresh is used; marking no more data keeps the layout from offering a
        // load-more action.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The loading layout shows until the first list replaces the empty view.
        adapter.setEmptyView(R.layout.layout_loading_view)
        // Loading and error states carry no list, so the current rows stay until a new list
        // arrives. Any state but loading ends a pull.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            state.list?.let { adapter.setNewData(it) }
            if (!state.isLoading) requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            viewModel.loadMonthlySummary()
        }
        // Starts the first load without waiting for a pull.
        viewModel.loadMonthlySummary()
    }

}
