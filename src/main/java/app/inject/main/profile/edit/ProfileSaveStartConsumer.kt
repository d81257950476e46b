/*
 * Rx consumer that ignores its argument and posts a page state with loading set and finish
 * cleared, so the screen can show progress during a save.
 */
package app.inject.main.profile.edit

import com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel

class ProfileSaveStartConsumer<T : Any>(val viewModel: ProfileEditViewModel) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(b: T) {
        viewModel.pageStateLiveData.postValue(
            ProfileEditViewModel.EditPageState(
                loading = true,
                finish = false
            )
        )
    }

}
