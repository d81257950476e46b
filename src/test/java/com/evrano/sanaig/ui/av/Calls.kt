package com.evrano.sanaig.ui.av

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import app.data.remote.SceneRepository
import app.session.UserRepository
import app.storage.UserSession
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.library.model.UserInfo
import com.evrano.sanaig.library.model.UserStage
import com.evrano.sanaig.ui.main.MainActivity
import com.netease.nimlib.InMemoryIm
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Two accounts for a call: [me] signed in here (app and IM), [peer] on another phone. */
class CallParties(val server: ApiServerRule, mePhone: String, peerPhone: String, coins: Long = 0) {
    val peer: UserInfo = SceneRepository().api.loginSms(peerPhone, "", true).blockingGet()
    val me: UserInfo = server.signIn(mePhone, initialized = true)

    init {
        giveCoins(server.server, me.user.id!!, coins)
        UserSession.isShowNewUserPage = false
        NIMClient.getService(AuthService::class.java).login(LoginInfo(me.user.imId, me.imToken))
    }

    val peerIm: String get() = peer.user.imId!!

    /** The main screen, which sets the call kit up. */
    fun startMain(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** What the peer's phone would do at the server, under the peer's session. */
    fun <T> asPeer(block: () -> T): T {
        UserRepository().storeUserInfo(peer)
        try {
            return block()
        } finally {
            UserRepository().storeUserInfo(me.copy(user = me.user.copy(stage = UserStage.INITIALIZED)))
        }
    }

    /** The peer's call signals, arriving as the IM server pushes them. */
    fun invite(room: String, type: ChannelType = ChannelType.VIDEO) =
        InMemoryIm.INSTANCE.pushSignal(InvitedEvent(room, type, peerIm, me.user.imId, null))

    fun signal(type: SignallingEventType, room: String) =
        InMemoryIm.INSTANCE.pushSignal(ChannelCommonEvent(type, room, ChannelType.VIDEO, peerIm, me.user.imId))
}

/** Coins on an account: the payment stand-in never pays, so tests credit the wallet as a paid order would. */
fun giveCoins(server: ApiServer, userId: String, coins: Long) {
    val byId = ApiServer::class.java.getDeclaredField("byId").apply { isAccessible = true }.get(server) as Map<*, *>
    val account = byId[userId]!!
    account.javaClass.getDeclaredField("coins").apply { isAccessible = true }.setLong(account, coins)
}

/** The activity the app last started, built and shown. */
inline fun <reified T : Activity> startedActivity(from: Activity? = null): T {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    val intent: Intent = (from?.let { shadowOf(it).nextStartedActivity } ?: app.nextStartedActivity)!!
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** All texts under a view, in order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first view under root showing text. */
fun viewWithText(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
    else -> null
}
