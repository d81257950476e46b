/*
 * Applies each TaskActionViewState to TaskActionActivity. It toggles loading, then either shows an
 * error toast or shows a toast picked by the completed action and finishes the activity.
 */
package app.inject.main.task

import androidx.lifecycle.Observer
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.task.TaskActionActivity
import com.blankj.utilcode.util.ToastUtils

class TaskActionObserver<T>(private val activity: TaskActionActivity) : Observer<T> {
  override fun onChanged(o: T) {

    val o: TaskActionViewState = o as TaskActionViewState
    if (o.isLoading) {
      activity.showLoading()
    } else {
      activity.dismissLoading()
    }
    if (o.error != null) {
      ToastUtils.showShort((o.error as Throwable).message)
    } else {
      // the toast depends on the position of the completed action in TaskAction
      o.action?.run {
        // Ordinals 0 to 2 map to the three messages. Any later ordinal shows no toast, but the
        // activity still finishes below.
        when (ordinal) {
          0 -> ToastUtils.showShort(R.string.task_toast_install)
          1 -> ToastUtils.showShort(R.string.task_toast_location)
          2 -> ToastUtils.showShort(R.string.task_toast_individuality)
          else -> {
          }
        }
      }
      if (o.action != null) activity.finish()
    }
  }
}
