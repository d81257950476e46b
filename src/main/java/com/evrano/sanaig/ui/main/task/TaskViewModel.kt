package com.evrano.sanaig.ui.main.task

import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.base.BaseViewModel
import app.data.remote.ObservableErrorMapperS2
import app.inject.main.task.TaskLoadErrorHandler
import app.inject.main.task.TaskViewState
import app.session.ApiHolder
import o.g
import q.a.a.f.e.d.w_2
import q.a.a.h.a

class TaskViewModel(private val taskUseCase: ApiHolder) : BaseViewModel() {

    val uiState: MutableLiveData<TaskViewState> = MutableLiveData()

    /**
     * Posts a loading state, then a non-loading state, then the mapped sections and count.
     */
    fun loadTasks() {
        w_2(Unit)
            .s(a.b_3)
            .f {
                uiState.postValue(TaskViewState(isLoading = true))
            }
            .i({
                taskUseCase.banliaoApi.api.getTasks()
                    .p(ObservableErrorMapperS2)
                    .p(TaskLoadErrorHandler(this@TaskViewModel))
            }, false, Int.MAX_VALUE)
            .l(ResponseMapper)
            .f {
                uiState.postValue(TaskViewState(isLoading = false))
            }
            .w(g.w(this@TaskViewModel))
            .c {
                uiState.postValue(
                    TaskViewState(isLoading = false, sections = it.first,
                        taskCount = it.second!!)
                )
            }
    }

}
