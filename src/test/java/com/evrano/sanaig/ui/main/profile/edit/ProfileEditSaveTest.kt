package com.evrano.sanaig.ui.main.profile.edit

import app.inject.main.profile.edit.AvatarUploadFunction
import app.inject.main.profile.edit.ProfileEditListMapper
import app.session.UserRepository
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import java.io.File

/**
 * Runs the editor's save chain without any screen, on one local photo file. AvatarUploadFunction
 * uploads the photo, the results are gathered into a list and ProfileEditListMapper sends the
 * profile update with the edited sign. The test checks that the server kept the sign and that the
 * only album photo is the upload's id, which the upload step wrote into profileRequest.avatars.
 */
class ProfileEditSaveTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    @Test
    fun savingUploadsTheNewPhotoAndSendsItAsTheAvatar() {
        server.signIn("13800000041")
        val model = ProfileEditViewModel(UserRepository())
        model.profileRequest.sign = "你好"
        val photo = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The title bar's save chain: new photos are uploaded, then the profile is updated.
        val user = Observable.fromIterable(listOf(ProfileEditViewModel.PhotoImage(url = photo.path)))
            .concatMapEager(AvatarUploadFunction(model))
            .toList()
            .flatMap(ProfileEditListMapper(model))
            .blockingGet()
        assertEquals("你好", user.sign)
        assertEquals(listOf(model.profileRequest.avatars!![0]), user.album?.photos?.map { it.id })
    }
}
