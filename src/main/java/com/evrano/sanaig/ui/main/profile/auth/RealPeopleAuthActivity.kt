/*
 * Shows a real-person verification screen. onCreate sets the title text, hands the title bar and
 * the photo button to listener objects, and observes the view model's state with a result
 * observer. A picked file path goes to uploadFile, which shows loading and then runs an Rx chain.
 * In that chain, the upload function turns the path into a new stream, the auth function maps that
 * onward, and separate consumers take the success or the error.
 */
package com.evrano.sanaig.ui.main.profile.auth

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import app.inject.main.profile.auth.AuthResultFunction
import app.inject.main.profile.auth.ImageUploadFunction
import app.inject.main.profile.auth.PhotoPickClickListener
import app.inject.main.profile.auth.RealAuthErrorConsumer
import app.inject.main.profile.auth.RealAuthSuccessConsumer
import app.inject.main.profile.auth.RealPeopleResultObserver
import app.inject.main.profile.auth.RealPeopleTitleBarListener
import autodispose2.autoDispose
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

@AndroidEntryPoint
@Route(path = "/app/auth/real-people")
class RealPeopleAuthActivity : Hilt_RealPeopleAuthActivity() {
    private val viewModel by viewModels<RealPeopleAuthViewModel>()
    /**
     * Lazy so the lookup runs at first use in onCreate, not at construction; it searches inside
     * the title bar for an id from another library's resources.
     */
    private val navTitle by lazy { findViewById<CommonTitleBar>(R.id.titleBar).findViewById<TextView>(com.netease.yunxin.nertc.ui.R.id.tv_nav_title) }

    companion object {
        const val DEFAULT_VALUE = 0

        // Uploads the picked photo, then submits it; both outcomes are handed to the view model.
        fun RealPeopleAuthActivity.uploadFile(filePath: String) {
            showLoading()
            // subscribeOn moves the upload and submit steps onto the io scheduler, and with no
            // observeOn the consumers also run there; autoDispose ties the subscription to the
            // view model's scope.
            Observable.just(filePath).subscribeOn(Schedulers.io())
                .flatMap(ImageUploadFunction(viewModel))
                .flatMap(AuthResultFunction(viewModel))
                .autoDispose(viewModel)
                .subscribe(RealAuthSuccessConsumer(viewModel), RealAuthErrorConsumer(viewModel))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_real_people_auth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navTitle.text = getString(R.string.auth_title)
        findViewById<CommonTitleBar>(R.id.titleBar).setListener(RealPeopleTitleBarListener(activity = this))
        findViewById<Button>(R.id.button_real_people).setOnClickListener(PhotoPickClickListener(activity = this))
        // Observing with the activity as owner stops updates once it is destroyed and redelivers
        // the latest state after recreation.
        viewModel.state.observe(this, RealPeopleResultObserver(activity = this))
    }
}
