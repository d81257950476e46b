/*
 * Loads the task list on an IO thread and publishes loading and result states through uiState.
 */
package com.evrano.sanaig.ui.main.task

import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.base.BaseViewModel
import app.data.remote.ObservableErrorMapperS2
import app.inject.main.task.TaskLoadErrorHandler
import app.inject.main.task.TaskViewState
import app.session.ApiHolder
import autodispose2.AutoDispose
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class TaskViewModel(private val taskUseCase: ApiHolder) : BaseViewModel() {

    val uiState: MutableLiveData<TaskViewState> = MutableLiveData()

    fun loadTasks() {
        // Each call starts a separate stream bound to this view model's scope. Network errors are
        // first mapped, then handed to TaskLoadErrorHandler.
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                uiState.postValue(TaskViewState(isLoading = true))
            }
            .flatMap({
                taskUseCase.banliaoApi.api.getTasks()
                    .onErrorResumeNext(ObservableErrorMapperS2)
                    .onErrorResumeNext(TaskLoadErrorHandler(this@TaskViewModel))
            }, false, Int.MAX_VALUE)
            .map(ResponseMapper)
            .doOnNext {
                // This post and the next can both land before the main thread runs. LiveData then
                // delivers only the later one, which also carries isLoading false.
                uiState.postValue(TaskViewState(isLoading = false))
            }
            .to(AutoDispose.autoDisposable(this@TaskViewModel))
            .subscribe {
                uiState.postValue(
                    TaskViewState(isLoading = false, sections = it.first,
                        taskCount = it.second ?: 0)
                )
            }
    }

}
