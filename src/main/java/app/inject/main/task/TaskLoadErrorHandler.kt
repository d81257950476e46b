package app.inject.main.task

import com.evrano.sanaig.ui.main.task.TaskViewModel
import com.evrano.sanaig.library.model.TaskResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class TaskLoadErrorHandler(private val owner: TaskViewModel) :
  Function<Throwable, ObservableSource<TaskResponse>> {
  override fun apply(it: Throwable): ObservableSource<TaskResponse> {
    // The error is posted to the UI, and an empty Observable is returned.
    owner.uiState.postValue(TaskViewState(error = it))
    return Observable.empty()
  }
}
