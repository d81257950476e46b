/*
 * Rx consumer for a successful profile save that logs through Timber and posts a page state with
 * loading cleared, finish set and a message; the emitted value is ignored.
 */
package app.inject.main.profile.edit

import com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel

class ProfileSaveSuccessConsumer<T : Any>(val viewModel: ProfileEditViewModel) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(it: T) {
        timber.log.Timber.d("updateUserProfile success")
        viewModel.pageStateLiveData.postValue(
            ProfileEditViewModel.EditPageState(
                loading = false,
                finish = true,
                message = "保存成功"
            )
        )
    }

}
