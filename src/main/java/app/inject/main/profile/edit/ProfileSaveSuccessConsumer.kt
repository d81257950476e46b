package app.inject.main.profile.edit

import com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel

class ProfileSaveSuccessConsumer<T>(val viewModel: ProfileEditViewModel) : q.a.a.e.c<T> {
    override fun accept(it: T) {
        b0.a.a.a("updateUserProfile success")
        // After logging, it posts finish = true and loading = false together with the success
        // message.
        viewModel.pageStateLiveData.postValue(
            ProfileEditViewModel.EditPageState(
                loading = false,
                finish = true,
                message = "保存成功"
            )
        )
    }

}
