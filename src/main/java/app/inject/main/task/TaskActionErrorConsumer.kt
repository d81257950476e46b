/*
 * Relays an RxJava error into TaskActionViewModel.actionResult, posted as a TaskActionViewState
 * that holds the Throwable.
 */
package app.inject.main.task

import com.evrano.sanaig.ui.main.task.TaskActionViewModel

internal class TaskActionErrorConsumer<T : Any>(private val viewModel: TaskActionViewModel) :
  io.reactivex.rxjava3.functions.Consumer<T> {
  override fun accept(it: T) {

    val it: Throwable = it as Throwable
    viewModel.actionResult.postValue(TaskActionViewState(error = it))
  }
}
