/*
 * Pull-to-refresh reloads tasks through the fragment's view model. TaskStateObserver finishes the
 * refresh indicator once a non-loading state arrives.
 */
package app.inject.main.task

import com.evrano.sanaig.ui.main.task.TaskFragment

class TaskRefreshListener(private val fragment: TaskFragment) : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
  override fun onRefresh(it: com.scwang.smart.refresh.layout.api.RefreshLayout) {

    fragment.viewModel.loadTasks()
  }
}
