/*
 * Handles avatar actions for the edit screen. Action 0 adds a photo, and any other value opens a
 * bottom menu for an existing photo. Adding and replacing both run through
 * EditProfileActivity.requestCameraAndStoragePermission, whose callback supplies the picked key.
 * The view model's images list is changed in place and then republished with updateImagesState,
 * except in the replace path, which goes through replaceImage. Replacing the first photo while
 * UserSession.isRealPeopleAuthed is true first asks for confirmation.
 */
package app.inject.main.profile.edit

import app.storage.UserSession
import com.evrano.sanaig.ui.main.profile.edit.EditProfileActivity
import com.evrano.sanaig.ui.main.profile.edit.ProfileEditViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView

class AvatarActionHandler(val observer: AvatarListObserver) :
    (Int, ProfileEditViewModel.PhotoImage?) -> Unit {
    /**
     * For any action other than 0, image must be non-null, because the replace and delete branches
     * dereference it with !!.
     */
    override fun invoke(action: Int, image: ProfileEditViewModel.PhotoImage?) {
        val activity = observer.activity
        when (action) {
            0 -> {
                // updateImagesState runs only when the list really grew, so picking a key that is
                // already shown changes nothing and publishes nothing.
                EditProfileActivity.requestCameraAndStoragePermission(activity) { key ->
                    val viewModel = activity.viewModel
                    // add the picked image only if its url is not in the list yet
                    if (viewModel.images.none { it.url == key } &&
                        viewModel.images.add(ProfileEditViewModel.PhotoImage(url = key))
                    ) {
                        viewModel.updateImagesState()
                    }
                }
            }
            else -> {
                // This stays null until the menu is built, and the select listener reads it later,
                // so it has to be a var the listener captures.
                var exitPopup: BasePopupView? = null
                val popupInfo = com.lxj.xpopup.core.PopupInfo()
                // The order of this array decides the branch in onSelect: position 0 replaces, 1
                // deletes, and any other position dismisses the menu.
                val items = arrayOf("替换照片", "删除照片", "取消")
                val listener = object : com.lxj.xpopup.interfaces.OnSelectListener {
                    override fun onSelect(position: Int, text: String?) {
                        when (position) {
                            0 -> {
                                val viewModel = activity.viewModel
                                val target = image!!
                                // indexOf uses PhotoImage equality, and only the photo at index 0
                                // of an authenticated user goes through the confirmation dialog.
                                if (viewModel.images.indexOf(target) == 0 && UserSession.isRealPeopleAuthed) {
                                    val confirmInfo = com.lxj.xpopup.core.PopupInfo()
                                    val confirmListener = object : com.lxj.xpopup.interfaces.OnConfirmListener {
                                        override fun onConfirm() {
                                            // The replacement starts only after the user confirms;
                                            // closing the dialog any other way leaves the photo
                                            // unchanged.
                                            EditProfileActivity.requestCameraAndStoragePermission(activity) { key ->
                                                activity.viewModel.replaceImage(image!!, key)
                                            }
                                        }
                                    }
                                    val confirmView = ConfirmPopupView(activity, 0)
                                    confirmView.title = "确定更换头像？"
                                    confirmView.content = "请保证头像是真人认证的本人。盗用他人头像，将会失去真人认证资格，聊天搭讪也会受到限制。"
                                    confirmView.hint = null
                                    confirmView.cancelText = null
                                    confirmView.confirmText = null
                                    confirmView.cancelListener = null
                                    confirmView.confirmListener = confirmListener
                                    confirmView.isHideCancel = false
                                    confirmView.popupInfo = confirmInfo
                                    confirmView.show()
                                } else {
                                    // For any photo other than the first, or when the user is not
                                    // authenticated, replacement asks for permission and replaces
                                    // straight away.
                                    EditProfileActivity.requestCameraAndStoragePermission(activity) { key ->
                                        activity.viewModel.replaceImage(image!!, key)
                                    }
                                }

                            }
                            1 -> {
                                val viewModel = activity.viewModel
                                val target = image!!
                                // at least one avatar has to stay
                                val ok = if (viewModel.images.size > 1) {
                                    // remove drops the first element equal to the target. With two
                                    // photos, one stays and the state is republished.
                                    viewModel.images.remove(target)
                                    viewModel.updateImagesState()
                                    true
                                } else {
                                    false
                                }
                                // With a single photo the list is left untouched and only the
                                // toast is shown.
                                if (!ok) {
                                    ToastUtils.showShort("必须保留一个头像")
                                }
                            }
                            else -> {
                                // exitPopup has been assigned by the time the user can tap, so
                                // cancel closes this same menu.
                                exitPopup?.dismiss()
                            }
                        }
                    }
                }
                val listView = BottomListPopupView(activity, 0, 0)
                listView.title = ""
                listView.data = items
                listView.iconIds = null
                listView.checkedPosition = -1
                listView.selectListener = listener
                listView.popupInfo = popupInfo
                listView.show()
                // Set after show(), so the cancel branch reaches the menu that is already on screen.
                exitPopup = listView
            }
        }

    }

}
