/*
 * Handles clicks in the task list. Only TaskInfoItem rows whose task is IN_PROGRESS log a
 * task_click_item event with the task id and open the task's gotoURL through ARouter.
 */
package app.inject.main.task

import android.net.Uri
import android.view.View
import app.analytics.AnalyticsTracker
import app.newuser.card.item.TaskInfoItem
import com.evrano.sanaig.library.model.TaskInfo
import com.evrano.sanaig.library.model.TaskStatus
import com.chad.library.adapter.base.BaseQuickAdapter

object TaskItemClickListener : com.chad.library.adapter.base.listener.OnItemClickListener {
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    try {
      val item: Any? = adapter.data.get(position)
      // Rows of any other type are ignored.
      if (item is TaskInfoItem) {

        val item0: TaskInfo = item.taskInfo
        if (item0.status == TaskStatus.IN_PROGRESS) {
          AnalyticsTracker.instance.trackEvent(
            "task_click_item",
            mapOf(
              Pair("task_id", item0.id),
            )
          )
          val uri: Uri = Uri.parse(item0.gotoURL)
          com.alibaba.android.arouter.launcher.ARouter.getInstance().build(uri).navigation()
        }
      }
    } catch (e: Throwable) {
      timber.log.Timber.e(e)
    }
  }
}
