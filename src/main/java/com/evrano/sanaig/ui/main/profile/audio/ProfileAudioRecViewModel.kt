/*
 * Holds the state of the recording page: the current PageInfo, an elapsed-seconds counter advanced
 * by a main-looper handler, and the recorded file with its duration. reset returns all of these to
 * their start values and drops pending ticks, and onCleared drops ticks as well, so no timer
 * callback runs once the model is gone.
 */
package com.evrano.sanaig.ui.main.profile.audio

import android.os.Handler
import android.os.Looper
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.inject.main.profile.audio.FunctionRunnable
import app.inject.main.profile.audio.TimerCountRunAction
import app.session.UserRepository
import com.evrano.sanaig.base.BaseViewModel
import com.evrano.sanaig.library.model.VoiceSign
import java.io.File

class ProfileAudioRecViewModel @ViewModelInject constructor(
    val userUseCase: UserRepository
): BaseViewModel() {

    val stateLiveData = MutableLiveData<PageInfo>()

    val handler = Handler(Looper.getMainLooper())
    val elapsedSeconds = MutableLiveData<Int>()
    var duration = 0L
    var recordedFile: File? = null


    /**
     * It uses setValue and not postValue, so it must run on the main thread, where the change is
     * seen at once.
     */
    fun reset() {
        recordedFile = null
        elapsedSeconds.value = 0
        // INIT with no extra marks a fresh page with nothing recorded.
        stateLiveData.value = PageInfo(RecordState.INIT)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCleared() {
        // The handler lives on the main looper, and pending runnables hold the view model, so they
        // are removed before clearing.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    enum class RecordState {
        INIT, RECORDING, FAILED, COMPLETED,
        LOADING, SUCCESS
    }
    data class PageInfo(
        val state: RecordState,
        val extra: VoiceSign? = null
    )


    companion object {
        // Adds one second to the elapsed time and schedules the next tick
        @JvmStatic
        fun tickTimer(viewModel: ProfileAudioRecViewModel) {
            viewModel.elapsedSeconds.let {
                // A null counter counts as 0, so the first tick posts 1. Because postValue applies
                // later, the read uses the last applied value, and ticks one second apart stay in
                // step.
                it.postValue((it.value ?: 0) + 1)
                viewModel.handler.postDelayed(FunctionRunnable(TimerCountRunAction(viewModel)), 1000)
            }
        }
    }
}
