/*
 * Hosts the real-people authentication screen, reachable by its route path, with Hilt supplying
 * the view model. onCreate sets the bar title, attaches title bar and auth button listeners built
 * around this activity, then starts observing the view model's state. uploadPhoto takes a camera
 * file path, uploads it, saves the result, and reports success or error to the view model.
 */
package com.evrano.sanaig.ui.main.profile.realpeople

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.module.common.ui.main.profile.realpeople.ButtonClickListener
import app.module.common.ui.main.profile.realpeople.ErrorConsumer
import app.module.common.ui.main.profile.realpeople.SavePhotoFunction
import app.module.common.ui.main.profile.realpeople.SuccessConsumer
import app.module.common.ui.main.profile.realpeople.TitleBarListener
import app.module.common.ui.main.profile.realpeople.UploadFunction
import app.module.common.ui.main.profile.realpeople.ViewStateObserver
import autodispose2.autoDisposable
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrano.sanaig.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_real_people.*

@AndroidEntryPoint
@Route(path = "/app/realpeople/auth")
class RealPeopleAuthActivity : Hilt_RealPeopleAuthActivity() {
    private val viewModel: RealPeopleAuthViewModel by viewModels()
    // Lazy, so the lookup inside titleBar first runs in onCreate after super.onCreate and is
    // reused afterwards.
    private val navTitle by lazy { titleBar.findViewById<TextView>(R.id.tv_nav_title) }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_real_people

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navTitle.text = getString(R.string.real_people_auth)

        // 标题
        titleBar.setListener(TitleBarListener(this))

        // 实人认证
        button_real_people.setOnClickListener(ButtonClickListener(this))

        observa()
    }

    /**
     * 监听viewState
     */
    private fun observa() {
        // Bound to this activity as lifecycle owner, so states are delivered only while it is
        // started.
        viewModel.viewState.observe(this, ViewStateObserver(this))
    }

    /**
     * 上传拿到结果
     */
    fun uploadPhoto(cameraPath: String) {
        showLoading()
        viewModel
            .run {
                // Inside run the receiver is the view model, so both steps receive it as this; the
                // path starts on the io scheduler and each step flatMaps the previous result.
                Observable.just(cameraPath)
                    .subscribeOn(Schedulers.io())
                    .flatMap(UploadFunction(this))
                    .flatMap(SavePhotoFunction(this))
            }.autoDisposable(viewModel)
            .subscribe(SuccessConsumer(viewModel), ErrorConsumer(viewModel))
    }
}
