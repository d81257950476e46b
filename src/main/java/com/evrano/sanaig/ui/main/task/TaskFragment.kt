/*
 * Task center screen that shows sections from TaskViewModel in a TaskAdapter list. onViewCreated
 * wires the adapter, the state observer, pull-to-refresh and item clicks, then starts the first
 * load. onResume reloads each time the page comes back to the foreground. Each uiState change goes
 * to TaskStateObserver and each refresh to TaskRefreshListener, both given this fragment.
 */
package com.evrano.sanaig.ui.main.task

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.evrano.sanaig.ui.main.task.adapter.TaskAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import app.analytics.AnalyticsTracker
import app.inject.main.task.TaskItemClickListener
import app.inject.main.task.TaskRefreshListener
import app.inject.main.task.TaskStateObserver
import dagger.hilt.android.AndroidEntryPoint
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils

/**
 * 任务中心
 */
@AndroidEntryPoint
class TaskFragment : Hilt_TaskFragment() {

    val viewModel: TaskViewModel by viewModels()
    /**
     * Lazy, so the same adapter instance survives view recreation and is attached to each new
     * RecyclerView.
     */
    val adapter by lazy { TaskAdapter() }
    /**
     * Calls requireView, so it must be read while the view exists. It is only touched in
     * onViewCreated.
     */
    private val navTitle: TextView
        get() = requireView().findViewById<CommonTitleBar>(R.id.titleBar)
            .findViewById<TextView>(R.id.tv_nav_title)

    override fun getLayoutId(): Int = R.layout.fragment_task

    override fun onPause() {
        super.onPause()
        // Closes the analytics page opened by trackScreen in onResume, keeping the two calls
        // paired.
        AnalyticsTracker.instance.endPage(TaskFragment::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadTasks()
        // 每次都更新
        StatusBarUtils.setDarkMode(requireActivity().window)
        AnalyticsTracker.instance.trackScreen(pageName, TaskFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navTitle.text = getString(R.string.task_str_column_title)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Shown while the adapter has no items, such as before the first load returns.
        adapter.setEmptyView(R.layout.item_task_header)

        // viewLifecycleOwner stops updates when the view is destroyed, so the observer never
        // touches a dead view.
        viewModel.uiState.observe(viewLifecycleOwner, TaskStateObserver(this))

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(
            TaskRefreshListener(this))
        adapter.setOnItemClickListener(TaskItemClickListener)
        viewModel.loadTasks() // 第一次需要加载一次
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val pageName = "Task"
}
