/*
 * Turns an upload response into the profile update call by writing its fileName into the view
 * model's profileRequest, then submitting that request with ErrorPostFunction attached.
 */
package app.login.bridge

import com.evrano.sanaig.library.network.model.UploadRespone
import com.evrano.sanaig.ui.login.LoginViewModel
import io.reactivex.rxjava3.functions.Function

/**
 * Stores the uploaded avatar in the profile request and submits the profile.
 */
class AvatarUploadFunction(
    val owner: LoginViewModel.AvatarUpload
) : Function<Any, Any> {
    override fun apply(p0: Any): Any {
        val upload = p0 as UploadRespone
        val vm = owner.viewModel
        // Without a profileRequest no update is sent and this fixed value is returned instead.
        val req = vm.profileRequest ?: return q.a.a.f.e.d.y_2.a
        req.avatars = i.p.a.a.a.d.c.L0(upload.fileName)
        return owner.viewModel.userUseCase.updateProfile(owner.viewModel.profileRequest!!)
            .p(ErrorPostFunction(this))
    }
}
