/*
 * Handles title bar clicks on the profile edit screen: one action closes the screen, the other
 * saves the profile.
 */
package app.inject.main.profile.edit

import android.view.View
import autodispose2.autoDispose
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class EditProfileTitleBarListener(private val activity: EditProfileActivity) : CommonTitleBar.OnTitleBarListener {

    override fun onClicked(view: View?, action: Int, extra: String?) {
        when (action) {
            // left button
            2 -> activity.finish()
            // right text: upload new avatars, then save the profile
            3 -> {
                val viewModel = activity.viewModel
                // concatMapEager may run uploads at the same time but emits their results in photo
                // order, so the collected list keeps the user's order for ProfileEditListMapper;
                // any failed upload sends the whole chain to the error consumer, and autoDispose
                // ends it with the view model.
                Observable.fromIterable(viewModel.images)
                    .concatMapEager(AvatarUploadFunction(viewModel))
                    .toList()
                    .flatMap(ProfileEditListMapper(viewModel))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(ProfileSaveStartConsumer(viewModel))
                    .autoDispose(viewModel)
                    .subscribe(ProfileSaveSuccessConsumer(viewModel), ProfileSaveErrorConsumer(viewModel))
            }
        }
    }
}
