/*
 * Holds the state of the profile editing screen. At creation it takes the signed-in user from
 * UserSession, turns that user's album into a working list of PhotoImage entries, and posts both
 * the user and the list to LiveData. The images list is the shared working copy: replaceImage
 * edits it in place and updateImagesState republishes it wrapped in ImagesEditModel, whose canAdd
 * flag follows from the count. profileRequest starts with source PROFILE and is exposed for
 * callers to fill.
 */
package com.evrano.sanaig.ui.main.profile.edit

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import autodispose2.autoDispose
import com.evrano.sanaig.base.BaseViewModel
import app.storage.UserSession
import app.session.UserRepository
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.network.model.request.UpdateProfileRequest
import com.evrano.sanaig.library.network.model.request.UpdateSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfileEditViewModel @ViewModelInject constructor(
    val userUseCase: UserRepository
) : BaseViewModel() {

    val profileRequest: UpdateProfileRequest = UpdateProfileRequest(source = UpdateSource.PROFILE)
    val userLiveData = MutableLiveData<User>()
    val pageStateLiveData = MutableLiveData<EditPageState>()
    val imagesLiveData = MutableLiveData<ImagesEditModel>()
    val images: MutableList<PhotoImage> = mutableListOf()

    init {
        // If UserSession holds no user, nothing is posted and images stays empty.
        UserSession.userInfo?.user?.let {
            Observable.just(it)
                .subscribeOn(Schedulers.io())
                .autoDispose(this)
                .subscribe { user ->
                    images.clear()
                    // Each photo contributes only its first image's source. Photos with no images
                    // or a null source are dropped, and a null album or photo list gives an empty
                    // list.
                    images.addAll(user.album?.photos?.mapNotNull { photo ->
                        photo.images.firstOrNull()?.let {
                            PhotoImage(
                                id = photo.id,
                                url = it.source ?: return@mapNotNull null
                            )
                        }
                    } ?: emptyList())
                    // postValue is used because this subscriber runs on an io thread, not the main
                    // thread.
                    userLiveData.postValue(user)
                    updateImagesState()
                }

        }
    }

    fun replaceImage(image: PhotoImage, url: String) {
        // indexOf matches by data-class equality on both id and url, so only an entry equal in
        // both is found.
        val index: Int = images.indexOf(image)
        if (index > -1) {
            images.removeAt(index)
            // The replacement is built without an id, so a replaced slot no longer carries the
            // original photo's id.
            images.add(index, PhotoImage(url = url))
            updateImagesState()
        }
    }

    fun updateImagesState() {
        // The images list itself is passed, not a copy, so later edits also change the list held
        // by an already posted model.
        imagesLiveData.postValue(ImagesEditModel(images))
    }

    data class EditPageState(
        val loading: Boolean,
        val finish: Boolean,
        val message: String? = null
    )

    data class PhotoImage(
        var id: String? = null,
        val url: String
    )

    data class ImagesEditModel(
        val images: List<PhotoImage>,
        val canAdd: Boolean = images.size < 4
    )
}
