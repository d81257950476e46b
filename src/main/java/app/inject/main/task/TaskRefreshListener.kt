package app.inject.main.task

import com.evrano.sanaig.ui.main.task.TaskFragment

class TaskRefreshListener(private val fragment: TaskFragment) : i.y.a.b.b.c.f {
  /**
   * Every callback reloads the tasks; the argument is not used.
   */
  override fun a(it: i.y.a.b.b.a.f) {

    fragment.viewModel.loadTasks()
  }
}
