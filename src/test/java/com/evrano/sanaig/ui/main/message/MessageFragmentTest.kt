package com.evrano.sanaig.ui.main.message

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.netease.nim.uikit.business.session.custom.HittingAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class MessageFragmentTest : AppTest() {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun recentChatsShowTheGreetingDigest() {
        NIMClient.getService(AuthService::class.java).login(LoginInfo("im_me_msg", "token"))
        val greeting = HittingAttachment("你好呀")
        val message = MessageBuilder.createCustomMessage("im_peer_msg", SessionTypeEnum.P2P, "你好呀", greeting)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = MessageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        // The tab's callback gives the greeting's own text as the digest of a sent greeting.
        assertTrue(texts(fragment.requireView()).any { it.endsWith("\n你好呀") })
    }
}
