package app.inject.main.profile.edit

import com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel

class ProfileEditListMapper(val viewModel: ProfileEditViewModel) :
    q.a.a.e.d<List<String>?, Any> {
    override fun apply(imageUrls: List<String>?): Any {
        // The uploaded urls replace album in the shared request before the save; a null list is
        // stored as is.
        viewModel.profileRequest.album = imageUrls
        val source = viewModel.userUseCase.updateProfile(viewModel.profileRequest)
        return q.a.a.f.e.d.k(source, 0L, null)
    }

}
