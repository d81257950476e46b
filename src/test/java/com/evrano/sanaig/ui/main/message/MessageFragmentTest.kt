/*
 * Tests the recent-chats tab by feeding messages into the in-memory IM and reading back the rows
 * the tab draws. A message gets in either by being sent as the logged-in account or by receiveFrom
 * as if a peer sent it. MessageFragment is shown either alone in a bare FragmentActivity or inside
 * MainActivity opened on the message tab. Each row is a single TextView holding a title line, a
 * newline and the digest, so rows are found by the newline alone. The server account that is
 * signed in decides the digest wording that depends on gender, and the online cache is cleared
 * after every test.
 */
package com.evrano.sanaig.ui.main.message

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.Gift
import com.evrano.sanaig.ui.main.MainActivity
import com.evrano.sanaig.waitFor
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.custom.G2CallAttachment
import com.netease.nim.uikit.business.session.custom.GiftAttachment
import com.netease.nim.uikit.business.session.custom.HittingAttachment
import com.netease.nim.uikit.business.uinfo.UserOnlineCache
import com.netease.nimlib.InMemoryIm
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

class MessageFragmentTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /**
     * The tests use this shared instance and NIMClient's services side by side.
     */
    private val im = InMemoryIm.INSTANCE

    /**
     * Stops at any view that is not shown, so texts inside hidden parents are left out, unlike
     * rows below, which does not check visibility.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The recent-chat rows: "name ...\ndigest". */
    private fun rows(view: View): List<TextView> = when (view) {
        is TextView -> if (view.text.contains("\n")) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun showMessageTab(): MessageFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so the fragment's views inflate with it.
        activity.setTheme(R.style.AppTheme)
        val fragment = MessageFragment()
        // commitNow attaches the fragment at once; idling the main looper then runs the work it
        // posted on its first load.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    private fun push(from: String, to: String, attachment: MsgAttachment) {
        // The custom message's session id is the recipient, as the message is built on the
        // sender's side before receiveFrom delivers it.
        im.receiveFrom(from, MessageBuilder.createCustomMessage(to, SessionTypeEnum.P2P, "", attachment))
        // Spaces the pushes a few milliseconds apart so that consecutive messages get different
        // times; the expected order in the pushed-chats test, with the later push first, rests on
        // that.
        Thread.sleep(5)
    }

    @After
    fun stopOnlinePoll() {
        UserOnlineCache.instance.clearAll()
    }

    @Test
    fun recentChatsShowTheGreetingDigest() {
        // The greeting is sent before the tab exists, so it has to show up on the tab's first
        // load.
        NIMClient.getService(AuthService::class.java).login(LoginInfo("im_me_msg", "token"))
        val greeting = HittingAttachment("你好呀")
        val message = MessageBuilder.createCustomMessage("im_peer_msg", SessionTypeEnum.P2P, "你好呀", greeting)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)

        val fragment = showMessageTab()
        // The tab's callback gives the greeting's own text as the digest of a sent greeting.
        assertTrue(texts(fragment.requireView()).any { it.endsWith("\n你好呀") })
    }

    @Test
    fun pushedChatsShowWithTheTabBadgeAndPinAndOpen() {
        val me = server.signIn("13800000004", initialized = true).user
        im.login(LoginInfo(me.imId, "token"))
        val app = RuntimeEnvironment.getApplication()
        // The "message" tab extra makes MainActivity select tab index 1, which the wait below
        // checks.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("tab", "message")).setup().get()
        waitFor { activity.currentTab == 1 }
        push("c01_caller", me.imId!!, G2CallAttachment("VIDEO", 1, 30))
        push("c01_giver", me.imId!!, GiftAttachment(Gift(title = "玫瑰"), "me"))
        ShadowLooper.idleMainLooper()
        val list = activity.supportFragmentManager.fragments.single { it is MessageFragment }.requireView()
        // Each title is the account, two spaces and the unread count in brackets, and the rows are
        // newest first, so the gift pushed second comes first. A call shows a fixed digest, not
        // its details.
        assertEquals(listOf("c01_giver  (1)\n对方给你送了礼物", "c01_caller  (1)\n[通话消息]"), rows(list).map { it.text.toString() })
        // The tab badge adds up the unread counts, here one per chat, giving 2.
        assertTrue(texts(activity.findViewById(R.id.pnv_tab)).contains("2"))

        // The long-pressed row is the caller's; after "置顶" is chosen it moves to the top even
        // though its message is the older one.
        rows(list)[1].performLongClick()
        val menu = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("置顶", shadowOf(menu).items[0])
        shadowOf(menu).clickOnItem(0)
        ShadowLooper.idleMainLooper()
        assertTrue(rows(list)[0].text.startsWith("c01_caller"))

        // After the pin, index 1 holds the gift sender, whose chat this click opens.
        rows(list)[1].performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(P2PMessageActivity::class.java.name, chat.component!!.className)
        assertEquals("c01_giver", chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))
    }

    @Test
    fun digestsFollowTypeDirectionAndGender() {
        // This is the account whose digests the assertions below treat as female.
        server.signIn("13800000006")
        im.login(LoginInfo("im_me_digest", "token"))
        NIMClient.getService(MsgService::class.java).sendMessage(
            MessageBuilder.createCustomMessage("d_gift_out", SessionTypeEnum.P2P, "", GiftAttachment(Gift(title = "玫瑰"), "d_gift_out")), false)
        push("d_greet_in", "im_me_digest", HittingAttachment("想你了"))
        push("d_call_in", "im_me_digest", G2CallAttachment("AUDIO", 4, 0))
        val fragment = showMessageTab()
        val female = rows(fragment.requireView()).map { it.text.toString() }
        assertTrue(female.toString(), female.contains("d_gift_out\n你送出了一个礼物"))
        assertTrue(female.toString(), female.contains("d_greet_in  (1)\n对方发来搭讪红包"))
        assertTrue(female.toString(), female.contains("d_call_in  (1)\n[通话消息]"))

        // A man sees the greeting's own words; the next push redraws the list.
        server.signIn("13800000010")
        push("d_gift_in", "im_me_digest", GiftAttachment(Gift(title = "玫瑰"), "me"))
        ShadowLooper.idleMainLooper()
        val male = rows(fragment.requireView()).map { it.text.toString() }
        assertTrue(male.toString(), male.contains("d_greet_in  (1)\n想你了"))
        assertTrue(male.toString(), male.contains("d_gift_in  (1)\n对方给你送了礼物"))
    }

    @Test
    fun anOnlinePeerShowsByNameMarkedOnline_aChatArrivingLaterShowsItsAffinity() {
        val star = server.signIn("13800000005").user
        val giver = server.signIn("13900000404", initialized = true).user
        // Signed in last, so this is the acting account whose IM account the peers message.
        val me = server.signIn("13900000401", initialized = true).user
        im.login(LoginInfo(me.imId, "token"))
        // Empties the online cache so that the peer's status has to be looked up again for this
        // list.
        UserOnlineCache.instance.clearAll()
        im.receiveFrom(star.imId, MessageBuilder.createTextMessage(me.imId, SessionTypeEnum.P2P, "在吗"))
        val fragment = showMessageTab()
        // An online peer's title adds two spaces and "[在线]" after the unread count.
        waitFor { rows(fragment.requireView()).any { it.text.startsWith("星星  (1)  [在线]") } }
        assertTrue(rows(fragment.requireView()).any { it.text.startsWith("星星  (1)  [在线]") })
        // A gift arrives after the first load: a later redraw shows the giver's affinity.
        val shown = { rows(fragment.requireView()).any { it.text.contains("亲密度 0℃") && it.text.endsWith("对方给你送了礼物") } }
        // Each poll pushes one more gift until a redraw shows the giver's affinity. The gifts go
        // only through the IM and not through the server's gift call, and the expected affinity is
        // 0.
        waitFor {
            push(giver.imId!!, me.imId!!, GiftAttachment(Gift(title = "玫瑰"), "me"))
            shown()
        }
        assertTrue(shown())
    }
}
