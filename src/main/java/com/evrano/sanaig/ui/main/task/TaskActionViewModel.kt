package com.evrano.sanaig.ui.main.task

import android.text.TextUtils
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.library.model.TaskAction
import app.data.remote.ObservableErrorMapperS2
import app.inject.main.task.TaskActionErrorConsumer
import app.inject.main.task.TaskActionViewState
import app.session.ApiHolder
import app.lifecycle.d
import app.lifecycle.q_2
import o.g

/**
 * Runs the task named by a route action and reports it through actionResult. Results are posted,
 * so they may come from any thread.
 */
class TaskActionViewModel @ViewModelInject constructor(
    private val taskUseCase: ApiHolder
) : BaseViewModel() {

    // 任务状态命令结果
    val actionResult: MutableLiveData<TaskActionViewState> = MutableLiveData()

    private val cacheStore = d.b("task")
    private val signInKey = "kSignIn"

    fun castCommandToView(action: String) {
        when {
            TextUtils.equals(action, TaskAction.SIGN_IN.value) -> {
                // Null when no sign-in time is stored. In that case a network sign-in is always
                // sent.
                val millis = cacheStore.c(signInKey)?.let { time ->
                    q_2.i(time, q_2.a())
                }
                // 86400000 is one day in milliseconds. A zero result posts TODAY_FINISH and sends
                // no request.
                if (millis != null && q_2.d(System.currentTimeMillis(),
                        millis, 86400000) == 0L) {
                    // 今天已经签过
                    actionResult.postValue(
                        TaskActionViewState(
                            action = TaskAction.TODAY_FINISH
                        )
                    )
                } else {
                    // 签到
                    taskUseCase.banliaoApi.api.signIn()
                        .p(ObservableErrorMapperS2)
                        .f {
                            // Each state is a new TaskActionViewState, so the loading state never
                            // carries an action.
                            actionResult.postValue(TaskActionViewState(isLoading = true))
                        }
                        .w(g.w(this@TaskActionViewModel))
                        .b({
                            // The returned profile goes with SIGN_IN. Failures go to
                            // TaskActionErrorConsumer.
                            actionResult.postValue(
                                TaskActionViewState(
                                    action = TaskAction.SIGN_IN,
                                    profile = it
                                )
                            )
                        }, TaskActionErrorConsumer(this@TaskActionViewModel))
                }
            }
            else -> {
                // 未知的任务类型
                actionResult.postValue(
                    TaskActionViewState(
                        action = TaskAction.UNKNOWN
                    )
                )
            }
        }
    }

}
