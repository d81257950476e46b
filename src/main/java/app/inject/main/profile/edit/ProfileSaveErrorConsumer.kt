/*
 * Logs a failed save and posts a page state with both flags false and the throwable's message;
 * postValue lets this run off the main thread.
 */
package app.inject.main.profile.edit

import com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel
import io.reactivex.rxjava3.functions.Consumer

class ProfileSaveErrorConsumer constructor(private val viewModel: ProfileEditViewModel) :
    Consumer<Throwable> {

    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
        viewModel.pageStateLiveData.postValue(ProfileEditViewModel.EditPageState(false, false, t.message))
    }

}
