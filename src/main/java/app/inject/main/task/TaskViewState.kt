/*
 * One snapshot of the task screen. Null sections means no list update, and taskCount defaults to
 * 0.
 */
package app.inject.main.task

import app.newuser.card.item.TaskSectionItem

data class TaskViewState(
  val isLoading: Boolean = false,
  val error: Throwable? = null,
  val sections: List<TaskSectionItem>? = null,
  val taskCount: Int = 0
)
