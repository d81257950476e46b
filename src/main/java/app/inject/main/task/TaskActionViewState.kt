/*
 * One snapshot of a task action: loading flag, failure, or the completed TaskAction.
 */
package app.inject.main.task

import com.evrano.sanaig.library.model.TaskAction

data class TaskActionViewState(
  val isLoading: Boolean = false,
  val error: Throwable? = null,
  val action: TaskAction? = null
)
