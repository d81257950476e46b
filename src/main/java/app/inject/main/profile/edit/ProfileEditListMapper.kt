/*
 * Save step that takes the uploaded image URLs, writes them into the shared profile request and
 * returns the first User from updateProfile.
 */
package app.inject.main.profile.edit

import com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel

class ProfileEditListMapper(val viewModel: ProfileEditViewModel) :
    io.reactivex.rxjava3.functions.Function<List<String>, io.reactivex.rxjava3.core.Single<com.evrano.sanaig.library.model.User>> {
    override fun apply(imageUrls: List<String>): io.reactivex.rxjava3.core.Single<com.evrano.sanaig.library.model.User> {
        // The uploaded urls replace avatars in the shared request before the save.
        viewModel.profileRequest.avatars = imageUrls
        val source = viewModel.userUseCase.updateProfile(viewModel.profileRequest)
        // firstOrError turns an empty source into a NoSuchElementException error instead of a
        // silent completion.
        return source.firstOrError()
    }

}
