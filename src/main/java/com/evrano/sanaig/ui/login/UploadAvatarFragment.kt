/*
 * Shows the avatar step of the login flow and shares one LoginViewModel with the hosting activity.
 * If the stored user already has a wechatAvatar, it is shown and the action button is enabled at
 * once. Taps on the image go through a permission request first. Action-button taps become upload
 * requests on viewModel.uploadAvatarSubject, and the result comes back through
 * viewModel.bindPhoneState.
 */
package com.evrano.sanaig.ui.login

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import autodispose2.autoDispose
import app.session.UserRepository
import app.analytics.AnalyticsTracker
import app.login.bridge.AvatarPathSelector
import app.login.bridge.AvatarPresentPredicate
import app.login.bridge.AvatarUploadStateObserver
import app.login.bridge.ConsumerLambdaWrapperB
import app.login.bridge.GrantCheckFunction2
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import util.loadImage

class UploadAvatarFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_upload_avatar

    /**
     * Scoped to requireActivity(), so every fragment in the same activity gets the same
     * LoginViewModel instance; the factory is used only when no instance exists yet.
     */
    val viewModel: LoginViewModel by lazy {
        val viewModelProvider =
            ViewModelProvider(requireActivity(), LoginViewModelFactory(UserRepository()))
        return@lazy viewModelProvider[LoginViewModel::class.java]
    }

    var isUploading: Boolean = false
    var avatarUrl: String? = null

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackScreen("UploadAvatar", javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.instance.endPage(javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When wechatAvatar is null, avatarUrl stays null and the action button keeps the state
        // the layout gives it.
        viewModel.user?.wechatAvatar?.let {
            avatarUrl = it
            loadImage(requireContext(), R.drawable.face, requireView().findViewById<ImageView>(R.id.iv_upload), it)
            requireView().findViewById<Button>(R.id.button_action).isEnabled = true
        }
        val rxPermissions = RxPermissions(this)
        // Each image tap requests CAMERA and WRITE_EXTERNAL_STORAGE. RxPermissions' ensure emits
        // one Boolean per tap, true only when both are granted, and GrantCheckFunction2 handles it
        // on the main thread.
        requireView().findViewById<ImageView>(R.id.iv_upload).clicks()
            .compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider())
            .subscribe(
                ConsumerLambdaWrapperB(
                    GrantCheckFunction2(this)
                )
            )
        // Action-button taps are mapped by AvatarPathSelector and filtered by
        // AvatarPresentPredicate; only what passes reaches uploadAvatarSubject, and the
        // subscription ends with the scopeProvider scope.
        requireView().findViewById<Button>(R.id.button_action).clicks()
            .map(AvatarPathSelector(this))
            .filter(AvatarPresentPredicate(this))
            .autoDispose(scopeProvider())
            .subscribe(viewModel.uploadAvatarSubject)

        viewModel.bindPhoneState.observe(viewLifecycleOwner, AvatarUploadStateObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT: Int = 0
    }
}
