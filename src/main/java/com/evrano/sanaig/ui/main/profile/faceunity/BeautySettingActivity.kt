/*
 * Screen for adjusting beauty-filter settings on a live camera preview. A lazily created renderer
 * of type a is given fixed initial field values and registered as the listener of the
 * BeautyControlView. The same instance is exposed as mFURenderer and through getBeautyConfig for
 * helper classes. On create it loads the saved BeautyConfig before calling super, keeps the screen
 * on and requests camera, audio and storage permissions, handing the result to
 * PermissionResultConsumer. onStop posts BeautyRendererReleaser to NERtc's GL thread, and
 * onDestroy stops the NERtc preview, clears the local canvas and releases the local video view.
 */
package com.evrano.sanaig.ui.main.profile.faceunity

import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Bundle
import android.view.WindowManager
import autodispose2.autoDispose
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseActivity
import com.faceunity.ui.control.BeautyControlView
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.video.NERtcVideoView
import com.tbruyelle.rxpermissions3.RxPermissions
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.blankj.utilcode.util.Utils
import i.l.a
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import lib.beauty.param.config.BeautyConfig
import app.ui.profile.beauty.BeautyRendererReleaser
import app.ui.profile.beauty.BeautyTitleBarListener
import app.ui.profile.beauty.ErrorIgnoringConsumer
import app.ui.profile.beauty.PermissionResultConsumer

@SuppressLint("SetTextI18n")
class BeautySettingActivity : BaseActivity(), SensorEventListener {

    // 美颜渲染器，创建时写入固定的初始参数
    private val beautyConfig: a by lazy {
        // The lazy block runs once, on first access; every later access returns this same instance
        // with these field values.
        val renderer = a(applicationContext, false, null)
        renderer.r = 4
        renderer.s = 1
        renderer.l = 1
        renderer.o = 270
        renderer.p = -1
        renderer.j = null
        renderer.e = true
        renderer.i = false
        renderer.g = false
        renderer.f = false
        renderer.h = false
        renderer.q = 1
        renderer.e0 = null
        renderer.X = null
        renderer.Y = null
        renderer.C = null
        renderer.G = false
        renderer.H = false
        renderer
    }

    // The renderer the frame callback and the releaser work on.
    val mFURenderer: a get() = beautyConfig

    override fun getLayoutId(): Int =
        R.layout.activity_beauty_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        // The sliders the layout builds show the saved levels, not unsaved moves.
        BeautyConfig.load()
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        a.F(Utils.getApp())
        //美颜
        findViewById<BeautyControlView>(com.netease.nim.uikit.R.id.fu_beauty_control).setOnFUControlListener(
            beautyConfig
        )
        findViewById<CommonTitleBar>(R.id.titleBar).setListener(
            BeautyTitleBarListener(
                this
            )
        )
        // The permission result is delivered on the main thread and disposed with scopeProvider;
        // errors go to ErrorIgnoringConsumer and are dropped.
        RxPermissions(this)
            .request(
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe(PermissionResultConsumer(this), ErrorIgnoringConsumer)
    }

    /**
     * The sensor callbacks only satisfy SensorEventListener; both ignore every event.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
    }

    /**
     * Teardown order: stop the preview, detach the local canvas, then release the view that showed
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        NERtcEx.getInstance().stopVideoPreview()
        NERtcEx.getInstance().setupLocalVideoCanvas(null)
        findViewById<NERtcVideoView>(R.id.vv_local_user).release()
    }

    override fun onStop() {
        super.onStop()
        // The releaser goes through NERtc's postOnGLThread rather than running directly on the
        // main thread.
        NERtcEx.getInstance().postOnGLThread(BeautyRendererReleaser(this))
    }

    companion object {
        const val INITIAL_FLAGS = 0

        @JvmStatic
        fun getBeautyConfig(activity: BeautySettingActivity): a {
            return activity.beautyConfig
        }
    }
}
