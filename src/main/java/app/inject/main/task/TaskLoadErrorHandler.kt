package app.inject.main.task

import com.evrano.sanaig.ui.main.task.TaskViewModel
import q.a.a.f.e.d.y_2

internal class TaskLoadErrorHandler<T, R>(private val owner: TaskViewModel.TaskLoader) :
  q.a.a.e.d<T, R> {
  override fun apply(it: T): R {

    val it: Throwable = it as Throwable
    // The error is posted to the UI, and y_2.a is returned unchecked as R.
    owner.outer.uiState.postValue(TaskViewState(error = it))
    return y_2.a as R
  }
}
