package com.evrano.sanaig.app

import android.app.Application
import app.chat.signal.CustomNotificationObserver
import app.chat.signal.DefaultNotifierCustomization
import app.chat.signal.ImPushPayloadProvider
import app.chat.signal.NotificationMessageFilter
import app.chat.signal.SessionEventHandler
import app.di.component.AppComponentImpl
import app.di.component.LogoutObserver
import app.di.component.UncaughtExceptionConsumer
import app.session.SessionManager
import app.storage.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.blankj.utilcode.util.Utils
import com.evrano.sanaig.utils.ui.SanaigRefreshHeader
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.custom.AVCardAttachment
import com.netease.nim.uikit.business.session.custom.CustomAttachParser
import com.netease.nim.uikit.business.session.custom.G2CallAttachment
import com.netease.nim.uikit.business.session.custom.GiftAttachment
import com.netease.nim.uikit.business.session.custom.HittingAttachment
import com.netease.nim.uikit.business.session.custom.MsgViewHolderAVCard
import com.netease.nim.uikit.business.session.custom.MsgViewHolderG2Call
import com.netease.nim.uikit.business.session.custom.MsgViewHolderGift
import com.netease.nim.uikit.business.session.custom.MsgViewHolderHitting
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import timber.log.Timber

/**
 * Initialises, before any screen runs, what the screens use: utilities, storage, routes, the
 * event bus, the Rx error handler, the logout route, the WeChat API, the IM and the session jobs;
 * it holds the DI component the screens inject from.
 */
class App : Application(), GeneratedComponentManager<Any> {

    /** The app's DI component (Hilt's, written by hand as AppComponentImpl). */
    private val component by lazy { AppComponentImpl(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        component.injectApp(this)
        Utils.init(this)
        MMKV.initialize(this)
        Timber.plant(Timber.DebugTree())
        registerRoutes()
        ARouter.init(this)
        LiveEventBus.config().lifecycleObserverAlwaysActive(true)
        RxJavaPlugins.setErrorHandler(UncaughtExceptionConsumer)
        // The app's pull-down header for every refresh layout that names none (without one a refresh never finishes).
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> SanaigRefreshHeader(context) }
        LiveEventBus.get<Any>("LogoutEvent").observeForever(LogoutObserver)
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true)
        api.registerApp(WECHAT_APP_ID)
        initIm()
        // Loads the remote config and starts the session jobs (location, heartbeat, scenes).
        SessionManager.INSTANCE
    }

    /**
     * The IM SDK (SplashActivity logs the stored user in; its message notifications as 消息通知
     * was stored) and the UIKit with the app's custom messages, notifier, push payload, session
     * events and message filter.
     */
    private fun initIm() {
        val options = SDKOptions()
        options.messageNotifierCustomization = DefaultNotifierCustomization()
        NIMClient.init(this, null, options)
        NIMClient.toggleNotification(UserSession.isNotificationEnabled)
        NimUIKit.init(this)
        NimUIKit.setSessionListener(SessionEventHandler())
        NimUIKit.setCustomPushContentProvider(ImPushPayloadProvider())
        val msgService = NIMClient.getService(MsgService::class.java)
        msgService.registerCustomAttachmentParser(CustomAttachParser())
        msgService.registerIMMessageFilter(NotificationMessageFilter)
        NimUIKit.registerMsgItemViewHolder(GiftAttachment::class.java, MsgViewHolderGift::class.java)
        NimUIKit.registerMsgItemViewHolder(HittingAttachment::class.java, MsgViewHolderHitting::class.java)
        NimUIKit.registerMsgItemViewHolder(G2CallAttachment::class.java, MsgViewHolderG2Call::class.java)
        NimUIKit.registerMsgItemViewHolder(AVCardAttachment::class.java, MsgViewHolderAVCard::class.java)
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(CustomNotificationObserver, true)
    }

    /**
     * ARouter finds its route tables by scanning the dex, which a JVM has not; its build plugin
     * registers them instead, through LogisticsCenter.register, as done here.
     */
    private fun registerRoutes() {
        val register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
            .getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
            `ARouter$$Root$$app`::class.java.name
        ).forEach { register.invoke(null, it) }
    }

    companion object {
        const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

        lateinit var api: IWXAPI

        fun wxApi(): IWXAPI = api
    }
}
