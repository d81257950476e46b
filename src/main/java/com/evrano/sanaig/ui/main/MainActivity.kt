/*
 * Hosts the four-tab home screen at route /app/home. onCreate builds the bottom navigation items
 * and the fragments in the same order, with feed, message, task and profile at indices 0 to 3. It
 * then picks a tab from the "tab" extra, opens a chat session when launched from a message
 * notification, and sets up NERTCVideoCall with the user's IM account. onNewIntent repeats the tab
 * and notification handling, and the first onResume selects selectedTab again.
 */
package com.evrano.sanaig.ui.main

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.chat.signal.CallOrderNotifier
import app.chat.signal.G2CallServer
import app.chat.signal.SignallingPushConfigProvider
import app.chat.signal.UIServiceImpl
import app.storage.UserSession
import app.inject.main.TabSelectedListener
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.evrano.sanaig.ui.main.feed.FeedFragment
import com.evrano.sanaig.ui.main.message.MessageFragment
import com.evrano.sanaig.ui.main.profile.ProfileFragment
import com.evrano.sanaig.ui.main.task.TaskFragment
import com.blankj.utilcode.util.Utils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.nertc.model.ProfileManager
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall
import com.netease.yunxin.nertc.nertcvideocall.model.VideoCallOptions
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.item.NormalItemView
import com.blankj.utilcode.util.ColorUtils

/** 使用 ARouter 注册路由 */
@Route(path = "/app/home")
class MainActivity : Hilt_MainActivity() {

    @JvmField
    @Autowired(name = "tab")
    var initialTab: String? = null

    override fun getLayoutId(): Int = R.layout.activity_main

    lateinit var fragments: List<BaseFragment>
    lateinit var navigationController: NavigationController

    /** 当前选中的位置 */
    var selectedTab: Int = INITIAL_TAB
    /** 当前页面的位置 */
    var currentTab: Int = INITIAL_TAB

    /**
     * The value strings are what selectInitialTab compares initialTab against.
     */
    enum class Tab(val value: String) {
        FEED("feed"),
        MESSAGE("message"),
        TASK("task"),
        PROFILE("profile")
    }

    fun createTabItem(normalRes: Int, checkedRes: Int, title: String): BaseTabItem {
        return NormalItemView(this).apply {
            initialize(normalRes, checkedRes, title)
            setTextDefaultColor(ColorUtils.getColor(R.color.colorSecondary600))
            setTextCheckedColor(ColorUtils.getColor(R.color.colorPrimary600))
        }
    }

    /** 消息通知处理逻辑 */
    fun handleNotificationIntent(intent: Intent?) {
        // Null intents, intents without the notify-content extra and messages with a null session
        // type return with no effect. Session types other than P2P and Team are ignored.
        intent ?: return
        if (!intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            return
        }
        val message = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as IMMessage
        // The extra is removed after reading, so handling the same intent again does not reopen
        // the session.
        intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")
        when (message.sessionType ?: return) {
            SessionTypeEnum.P2P -> NimUIKit.startP2PSession(this, message.sessionId)
            SessionTypeEnum.Team -> NimUIKit.startTeamSession(this, message.sessionId)
            else -> {
            }
        }
    }

    /** 根据 tab 参数选中对应位置 */
    fun selectInitialTab() {
        // A null or blank initialTab changes nothing, and an unknown value leaves selectedTab as
        // it was. Example: "task" sets selectedTab to 2, and setSelect runs only if currentTab,
        // which this method never changes, differs.
        if (!initialTab.isNullOrBlank()) {
            when (initialTab) {
                Tab.FEED.value -> selectedTab = 0
                Tab.MESSAGE.value -> selectedTab = 1
                Tab.TASK.value -> selectedTab = 2
                Tab.PROFILE.value -> selectedTab = 3
            }
            if (currentTab != selectedTab) {
                navigationController.setSelect(selectedTab)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageNavigationView = findViewById<PageNavigationView>(R.id.pnv_tab)
        val items: List<BaseTabItem> = listOf(
            createTabItem(R.drawable.tab_feed_normal, R.drawable.tab_feed_active, getString(R.string.tab_home)),
            createTabItem(R.drawable.tab_message_normal, R.drawable.tab_message_active, getString(R.string.tab_message)),
            createTabItem(R.drawable.tab_task_normal, R.drawable.tab_task_active, getString(R.string.task)),
            createTabItem(R.drawable.tab_profile_normal, R.drawable.tab_profile_active, getString(R.string.tab_profile))
        )
        val builder = pageNavigationView.custom()
        items.forEach { builder.addItem(it) }
        navigationController = builder.build()
        // Navigation
        navigationController.addTabItemSelectedListener(TabSelectedListener(this))
        // Fragments
        fragments = listOf(
            FeedFragment(),
            MessageFragment(),
            TaskFragment(),
            ProfileFragment(),
        )
        // Indices 2 and then 1 are selected before selectInitialTab. At this point selectedTab is
        // still INITIAL_TAB (0) unless the "tab" extra matched.
        navigationController.setSelect(2)
        navigationController.setSelect(1)
        selectInitialTab()
        handleNotificationIntent(intent)
        val application = Utils.getApp()
        // loginInfo is null when imId or imToken is null or blank; only its account is used, as
        // ProfileManager's IM account id.
        val loginInfo = run {
            val account = UserSession.imId
            val token = UserSession.imToken
            if (account.isNullOrBlank() || token.isNullOrBlank()) return@run null
            return@run LoginInfo(account, token)
        }
        loginInfo?.account?.run { ProfileManager.getInstance().setImAccId(this) }
        val uiService = UIServiceImpl()
        // The call SDK is set up on the application context with UIServiceImpl, then given its
        // call server, push config provider and call-order listener.
        NERTCVideoCall.sharedInstance()
            .setupAppKey(
                application,
                "YOUR_NETEASE_APP_KEY",
                VideoCallOptions(null, uiService, null)
            )
        NERTCVideoCall.sharedInstance().setCallServerService(G2CallServer())
        NERTCVideoCall.sharedInstance().setPushService(SignallingPushConfigProvider())
        NERTCVideoCall.sharedInstance().setCallOrderListener(CallOrderNotifier())
        if (UserSession.isShowNewUserPage) {
            ARouter.getInstance().build("/app/newuser").navigation()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, which inject reads for "tab". If that
        // extra is absent, initialTab keeps its old value; launched with "task", a later intent
        // without "tab" still reselects index 2.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        selectInitialTab()
        handleNotificationIntent(intent)
    }

    /** 首次 onResume 时选中对应 tab */
    var hasResumed = false
    override fun onResume() {
        super.onResume()
        // Only the first onResume applies selectedTab, so later resumes keep the tab the user is
        // on.
        if (!hasResumed) {
            hasResumed = true
            navigationController.setSelect(selectedTab)
        }
    }

    companion object {
        const val INITIAL_TAB: Int = 0
    }
}
