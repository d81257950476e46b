/*
 * Applies each TaskViewState to TaskFragment. A non-loading state ends both the loading indicator
 * and the pull-to-refresh animation. Inside MainActivity, it also sets the badge at tab index 2 to
 * taskCount. Errors are shown as toasts without stopping the rest of the update.
 */
package app.inject.main.task

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.ui.main.task.TaskFragment
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TaskStateObserver<T>(private val fragment: TaskFragment) : Observer<T> {
  override fun onChanged(o: T) {
    val o: TaskViewState = o as TaskViewState
    if (o.isLoading) {
      fragment.showLoading()
    } else {
      fragment.dismissLoading()
      // requireView throws if the fragment has no view when a state arrives.
      fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
      val activity: FragmentActivity = fragment.requireActivity()
      if (activity is MainActivity) {
        // show the task count on the third bottom tab
        activity.navigationController.setMessageNumber(2, o.taskCount)
      }
    }
    if (o.error != null) {
      ToastUtils.showShort((o.error as Throwable).message)
    }
    // Null or empty sections leave the adapter's current list in place, so an error state keeps
    // the tasks loaded before it.
    if (!o.sections.isNullOrEmpty()) {
      fragment.adapter.setList(o.sections!!)
    }
  }
}
