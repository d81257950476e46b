/*
 * Carries out task commands for TaskActionActivity, handling only the sign-in action, and reports
 * each outcome through actionResult. A sign-in time stored in the "task" preferences lets a
 * repeated request be answered locally with TODAY_FINISH. Otherwise the sign-in API is called, and
 * the time is saved on success. Any other action yields UNKNOWN. Results use postValue, so they
 * may be set from a background thread.
 */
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
import autodispose2.AutoDispose
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils

class TaskActionViewModel @ViewModelInject constructor(
    private val taskUseCase: ApiHolder
) : BaseViewModel() {

    // 任务状态命令结果
    val actionResult: MutableLiveData<TaskActionViewState> = MutableLiveData()

    /**
     * Persists across launches, so the once-a-day check survives process restarts.
     */
    private val cacheStore = SPUtils.getInstance("task")
    private val signInKey = "kSignIn"

    fun castCommandToView(action: String) {
        when {
            TextUtils.equals(action, TaskAction.SIGN_IN.value) -> {
                // Null when no sign-in was ever saved, which forces the network path.
                val millis = cacheStore.getString(signInKey, null)?.let { time ->
                    TimeUtils.string2Millis(time)
                }
                // getTimeSpan compares now with the saved time in units of the third argument. A
                // span of 0 counts as already signed in, and any other value signs in again.
                if (millis != null && TimeUtils.getTimeSpan(System.currentTimeMillis(),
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
                        .onErrorResumeNext(ObservableErrorMapperS2)
                        .doOnNext {
                            actionResult.postValue(TaskActionViewState(isLoading = true))
                        }
                        .to(AutoDispose.autoDisposable(this@TaskActionViewModel))
                        .subscribe({
                            // Failures go to TaskActionErrorConsumer.
                            cacheStore.put(signInKey, TimeUtils.getNowString())
                            actionResult.postValue(
                                TaskActionViewState(
                                    action = TaskAction.SIGN_IN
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
