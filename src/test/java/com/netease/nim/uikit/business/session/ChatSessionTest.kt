/*
 * Runs the real chat screen, P2PMessageActivity, under Robolectric against the test API server and
 * the in-memory IM, and checks what a user sees and what gets started. Each test signs in a pair
 * of phone numbers of its own through signInWithPeer, which must come first since it sets me.
 * Messages and notifications from the peer are injected through im, and views are found by walking
 * the window's view tree and matching visible text. nextStarted reads the activities the app
 * launched, and history reads the stored IM messages to check state the screen does not show.
 */
package com.netease.nim.uikit.business.session

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import app.chat.signal.HittingSender
import app.data.remote.SceneRepository
import com.evrano.sanaig.payOrder
import com.evrano.sanaig.accountValue
import com.evrano.sanaig.setAccount
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.im.IMMixPushActivity
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.ui.main.mycoin.MyCoinActivity
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity
import com.evrano.sanaig.waitFor
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.custom.AVCardAttachment
import com.netease.nim.uikit.business.session.custom.G2CallAttachment
import com.netease.nim.uikit.business.session.custom.GiftAttachment
import com.netease.nim.uikit.business.session.custom.HittingAttachment
import com.netease.nim.uikit.business.session.setting.MessageSetting
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.InMemoryIm
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.yunxin.nertc.model.UserModel
import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The chat screen (UIKit stand-in) with the app's handlers, against the server and IM stand-ins. */
class ChatSessionTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    private val im = InMemoryIm.INSTANCE
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by signInWithPeer. fromPeer and several tests read it, so any use before sign-in throws.
     */
    private lateinit var me: String

    /** Signs me in to the server and the IM; returns the IM account of the peer (another server user). */
    private fun signInWithPeer(myPhone: String, peerPhone: String): String {
        // The peer is created on the server first, through the app's API client. Only its IM id is
        // kept, and it is not signed in to the IM here.
        val peer = SceneRepository().api.loginSms(peerPhone, "", true).blockingGet().user.imId!!
        me = server.signIn(myPhone, initialized = true).user.imId!!
        imLogin(me)
        return peer
    }

    private fun imLogin(account: String) = NIMClient.getService(AuthService::class.java).login(LoginInfo(account, "token"))

    /**
     * The account extra selects the peer. setup() takes the activity through create, start and
     * resume so its views exist.
     */
    private fun openChat(peer: String): P2PMessageActivity =
        Robolectric.buildActivity(P2PMessageActivity::class.java, Intent(app, P2PMessageActivity::class.java).putExtra("account", peer)).setup().get()

    /**
     * The message is built with me as its session, which is the receiver's side, and handed to the
     * IM as coming from the peer.
     */
    private fun fromPeer(peer: String, content: String?, attachment: MsgAttachment?) =
        im.receiveFrom(peer, MessageBuilder.createCustomMessage(me, SessionTypeEnum.P2P, content, attachment))

    /**
     * Walks depth first, each parent before its children, hidden views included. The order matters
     * to tap, which takes the last match.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun Activity.shown(): List<View> = views(window.decorView)
    /**
     * isShown also needs every ancestor to be visible, so texts in dismissed dialogs or gone
     * panels drop out.
     */
    private fun Activity.texts() = shown().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    /**
     * When a label shows twice, as in a dialog over the screen, the one later in the tree wins. If
     * no shown view matches, this throws.
     */
    private fun Activity.tap(text: String) = shown().filterIsInstance<TextView>().last { it.isShown && it.text.toString() == text }.performClick()
    /**
     * Each call pops one started intent, so consecutive calls see successive launches. It gives
     * null when none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun incomingGiftAndGreetingShowAndTheGiftAnimationPlaysOnce() {
        val peer = signInWithPeer("13900008001", "13800000001")
        val chat = openChat(peer)
        // A three-byte local file, passed as a file URI, is the gift's animation source.
        val svga = File.createTempFile("gift", ".svga").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val gift = GiftAttachment().apply { title = "送@我 玫瑰"; receivedDescription = "收到玫瑰"; svgaUrl = svga.toURI().toString() }
        fromPeer(peer, "礼物", gift)
        fromPeer(peer, "你好呀", HittingAttachment("你好呀"))
        // SessionMessageObserver refreshes the open chat half a second after the messages arrive.
        waitFor { chat.texts().contains("你好呀") }
        // A received gift shows its title, its receiver-side description and a button to give one
        // back.
        assertTrue(chat.texts().containsAll(listOf("送@我 玫瑰", "收到玫瑰", "回赠一个礼物", "你好呀")))
        // The played flag lives in the stored message's local extension, so it is read back
        // through history rather than from the screen.
        waitFor { history(peer).first { it.attachment is GiftAttachment }.localExtension?.get("gift_animate_played") == true }
        assertEquals(true, history(peer).first { it.attachment is GiftAttachment }.localExtension?.get("gift_animate_played"))
    }

    /**
     * Returns whatever the callback set before the call returned. A failure or exception leaves
     * the empty list, and at most 100 messages come back.
     */
    private fun history(peer: String): List<IMMessage> {
        var list: List<IMMessage> = emptyList()
        NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService::class.java)
            .queryMessageListEx(MessageBuilder.createEmptyMessage(peer, SessionTypeEnum.P2P, 0), com.netease.nimlib.sdk.msg.model.QueryDirectionEnum.QUERY_OLD, 100, true)
            .setCallback(object : com.netease.nimlib.sdk.RequestCallback<List<IMMessage>> {
                override fun onSuccess(result: List<IMMessage>) { list = result }
                override fun onFailed(code: Int) {}
                override fun onException(exception: Throwable) {}
            })
        return list
    }

    @Test
    fun callRecordRedialsTheSameKindAndAvCardCallsThePeer() {
        val peer = signInWithPeer("13900008002", "13800000002")
        // A 65-second audio call record shows as 00:01:05, that is 0 hours, 1 minute and 5
        // seconds. Both messages arrive before the chat opens, so the screen loads them from
        // history.
        fromPeer(peer, "通话", G2CallAttachment("AUDIO", 1, 65))
        fromPeer(peer, "视频卡片", AVCardAttachment())
        val chat = openChat(peer)
        assertTrue(chat.texts().toString(), chat.texts().contains("通话时长 00:01:05"))
        (chat.shown().first { it is TextView && it.text.toString() == "通话时长 00:01:05" }.parent.parent as View).performClick()
        val redial = nextStarted()!!
        assertEquals(NERTCVideoCallActivity::class.java.name, redial.component!!.className)
        assertEquals(peer, (redial.getSerializableExtra(NERTCVideoCallActivity.CALL_OUT_USER) as UserModel).imAccid)
        assertTrue(redial.getSerializableExtra(NERTCVideoCallActivity.CALL_TYPE) == ChannelType.AUDIO)
        // The AV card (type 4) comes through the parser and calls the peer by video.
        (chat.shown().first { it.id == R.id.avcard_avatar }.parent as View).performClick()
        val call = nextStarted()!!
        assertEquals(peer, (call.getSerializableExtra(NERTCVideoCallActivity.CALL_OUT_USER) as UserModel).imAccid)
        // Not audio here means the card starts a video call.
        assertFalse(call.getSerializableExtra(NERTCVideoCallActivity.CALL_TYPE) == ChannelType.AUDIO)
    }

    @Test
    fun giftPickerShowsCoinsAndSendsAGiftTheServerCharges() {
        val peer = signInWithPeer("13900008003", "13800000003")
        // On the server, product c6 is 60 coins with no bonus, which is the 金币60 the picker must
        // show.
        val order = SceneRepository().api.createWechatOrder("c6").blockingFirst()
        server.server.payOrder(order.orderId)
        // The peer's diamonds before the gift, so that the charge can be checked as a difference.
        val income = server.server.accountValue("13800000003", "diamonds") as Long
        val chat = openChat(peer)
        chat.tap("礼物")
        waitFor { chat.texts().contains("金币60") }
        val grid = chat.shown().filterIsInstance<GridView>().first()
        waitFor { grid.adapter.count > 0 }
        // The chat picker lists only gifts that are not limited to calls. The rose costs 10 coins.
        val rose = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as com.evrano.sanaig.library.model.Gift).title == "玫瑰" }
        grid.performItemClick(grid.adapter.getView(rose, null, grid), rose, rose.toLong())
        waitFor { chat.texts().contains("继续送礼物") }
        assertTrue(chat.texts().contains("送@一一 玫瑰"))
        // The sender sees its animation (the server's svga_url) once it is sent.
        val played = { history(peer).first { it.attachment is GiftAttachment }.localExtension?.get("gift_animate_played") == true }
        waitFor(played)
        assertTrue(played())
        // The server charged it: the picker shows the coins left, and the rose's 10 coins reached her income.
        waitFor { chat.texts().contains("金币50") }
        assertTrue(chat.texts().contains("金币50"))
        // The server charges a chat gift when the IM reports the message. 60 − 10 leaves 50 coins
        // for me, and her diamonds rise by the same 10.
        assertEquals(income + 10, server.server.accountValue("13800000003", "diamonds"))
        // With the coins spent elsewhere down to less than a rose before the next one goes, the server refuses it.
        server.server.setAccount("13900008003", "coins", 5L)
        grid.performItemClick(grid.adapter.getView(rose, null, grid), rose, rose.toLong())
        // Too few coins make the server refuse the gift through the IM with code 20002. The
        // message then shows as failed with !, and no diamonds move.
        assertTrue(chat.texts().contains("!"))
        assertEquals(income + 10, server.server.accountValue("13800000003", "diamonds"))
    }

    @Test
    fun giftWithoutCoinsOpensTheFirstChargePopupWhoseChargeButtonOpensTheCoinPage() {
        val peer = signInWithPeer("13900008004", "13800000004")
        val chat = openChat(peer)
        chat.tap("礼物")
        // The coins shown may still be the last account's until the picker's gift list has come.
        waitFor { chat.texts().contains("金币0") && chat.shown().any { it is GridView } }
        val grid = chat.shown().filterIsInstance<GridView>().first()
        waitFor { grid.adapter.count > 0 }
        // With 0 coins, choosing any gift opens the first-charge popup instead of sending.
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        assertTrue(chat.texts().contains("立即充值"))
        chat.tap("立即充值")
        assertEquals(MyCoinActivity::class.java.name, nextStarted()!!.component!!.className)
        // Tapping the charge button also closes the popup.
        assertFalse(chat.texts().contains("立即充值"))
    }

    @Test
    fun voiceNeedsTheMicrophoneAndHoldToRecordSendsIt() {
        val peer = signInWithPeer("13900008005", "13800000005")
        val chat = openChat(peer)
        chat.tap("语音")
        val record = chat.findViewById<View>(R.id.button_record)
        // Touches at x 10 with the given y; the down and event times are both 0.
        fun press(action: Int, y: Float) = record.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // Pressed while the permission is denied, the button only shows a toast.
        press(MotionEvent.ACTION_DOWN, 10f)
        assertEquals("没有权限，无法发送语音", latestToastText())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        press(MotionEvent.ACTION_DOWN, 10f)
        // Down then up with the permission granted sends a voice message, whose shown text starts
        // with 语音 and a space.
        press(MotionEvent.ACTION_UP, 10f)
        waitFor { chat.texts().any { it.startsWith("语音 ") } }
        assertTrue(chat.texts().any { it.startsWith("语音 ") })
    }

    @Test
    fun callButtonOffersVideoOrAudio() {
        val peer = signInWithPeer("13900008006", "13800000006")
        val chat = openChat(peer)
        // The call button offers a choice, and picking the audio one starts an audio call to the
        // peer.
        chat.tap("通话")
        chat.tap("语音通话")
        val call = nextStarted()!!
        assertEquals(NERTCVideoCallActivity::class.java.name, call.component!!.className)
        assertEquals(peer, (call.getSerializableExtra(NERTCVideoCallActivity.CALL_OUT_USER) as UserModel).imAccid)
        assertTrue(call.getSerializableExtra(NERTCVideoCallActivity.CALL_TYPE) == ChannelType.AUDIO)
    }

    @Test
    fun reportAsksFirstAndTellsTheServersAnswer() {
        val peer = signInWithPeer("13900008007", "13800000007")
        val chat = openChat(peer)
        chat.tap("举报")
        assertTrue(chat.texts().contains("确定要举报吗？"))
        chat.tap("取消")
        assertFalse(chat.texts().contains("确定要举报吗？"))
        // Cancelling sends no report, so no toast appears.
        assertNull(latestToastText())
        chat.tap("举报")
        chat.tap("确定")
        waitFor { latestToastText() != null }
        assertEquals("举报成功", latestToastText())
        // The server refuses a report of oneself; the app has no text of its own for that code, so it shows its generic one.
        val self = openChat(me)
        self.tap("举报")
        self.tap("确定")
        // Waits for the toast to change from the earlier success.
        waitFor { latestToastText() != "举报成功" }
        assertEquals("未知错误，请升级后重试", latestToastText())
    }

    @Test
    fun failedMessageResendsOnTap() {
        val peer = signInWithPeer("13900008008", "13800000008")
        // Switching the IM login to the peer lets it blacklist me. Signing back in as me makes the
        // chat send as me.
        imLogin(peer)
        NIMClient.getService(FriendService::class.java).addToBlackList(me)
        imLogin(me)
        val chat = openChat(peer)
        chat.findViewById<TextView>(R.id.editTextMessage).text = "在吗"
        chat.tap("发送")
        // The blacklisted send fails, which shows as ! next to the kept text.
        assertTrue(chat.texts().containsAll(listOf("在吗", "!")))
        imLogin(peer)
        NIMClient.getService(FriendService::class.java).removeFromBlackList(me)
        imLogin(me)
        // Tapping ! after the unblock resends the message: the text stays and the mark goes.
        chat.tap("!")
        assertTrue(chat.texts().contains("在吗"))
        assertFalse(chat.texts().contains("!"))
    }

    @Test
    fun peersAvatarOpensTheirProfile() {
        val peer = signInWithPeer("13900008009", "13800000009")
        fromPeer(peer, "嗨", HittingAttachment("嗨"))
        val chat = openChat(peer)
        // Only the peer's greeting is in the list, so there is exactly one avatar. The server
        // gives each account an IM id equal to its id, so the peer's IM id is what the profile
        // gets as userId.
        chat.shown().filterIsInstance<HeadImageView>().single().performClick()
        val profile = nextStarted()!!
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(peer, profile.getStringExtra("userId"))
    }

    @Test
    fun peerTypingShowsInTheTitleBar() {
        val peer = signInWithPeer("13900008010", "13800000010")
        val chat = openChat(peer)
        // A P2P custom notification from the peer while the chat is open turns into the typing
        // text in the title bar.
        im.receiveNotificationFrom(peer, CustomNotification().apply { sessionType = SessionTypeEnum.P2P; content = """{"id":1}""" })
        assertTrue(chat.texts().contains("对方正在输入..."))
    }

    @Test
    fun sentMessagesCarryThePushPayloadAndAPushOpensTheChat() {
        val peer = signInWithPeer("13900008011", "13800000011")
        val chat = openChat(peer)
        chat.findViewById<TextView>(R.id.editTextMessage).text = "hi"
        chat.tap("发送")
        // The push payload's sessionID is the sender, me, so the receiver's push opens the chat
        // with me.
        assertEquals(me, history(peer).single().pushPayload["sessionID"])
        // A push link naming the peer as a P2P session (type 0). The push screen hands the chat a
        // message for that session and finishes.
        val push = Intent(app, IMMixPushActivity::class.java).setData(Uri.parse("banliao://mixpush?sessionID=$peer&sessionType=0"))
        val activity = Robolectric.buildActivity(IMMixPushActivity::class.java, push).setup().get()
        assertTrue(activity.isFinishing)
        val launch = nextStarted()!!
        assertEquals(peer, (launch.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as IMMessage).sessionId)
    }

    @Test
    fun greetingFailuresTellWhyAndLeaveNoMessage() {
        val peer = signInWithPeer("13900008012", "13800000012")
        imLogin(peer)
        // The peer's user info is read while signed in as the peer, who then blacklists me.
        val peerInfo = NIMClient.getService(UserService::class.java).getUserInfo(peer)!!
        NIMClient.getService(FriendService::class.java).addToBlackList(me)
        imLogin(me)
        HittingSender(peerInfo)()
        assertEquals("对方已将你拉黑", latestToastText())
        // Each failure is set up on top of the previous ones: first the deleted account, then no
        // IM login at all, each with its own toast.
        im.deleteAccount(peer)
        HittingSender(peerInfo)()
        assertEquals("该用户不存在", latestToastText())
        NIMClient.getService(AuthService::class.java).logout()
        HittingSender(peerInfo)()
        assertEquals("打招呼失败", latestToastText())
        // Signed in again only to read the history: none of the three attempts left a message.
        imLogin(me)
        assertTrue(history(peer).isEmpty())
    }

    @Test
    fun messageTipFlagsArePerAccountAndClearTogether() {
        MessageSetting.setShowRealPeopleTip("a1")
        // A blank account id is not recorded, as the false result below shows.
        MessageSetting.setShowRealPeopleTip(" ")
        MessageSetting.showMsgMaleFirstTip = false
        assertTrue(MessageSetting.isShowRealPeopleTip("a1"))
        assertFalse(MessageSetting.isShowRealPeopleTip("a2"))
        assertFalse(MessageSetting.isShowRealPeopleTip(" "))
        // clearAll drops every account's tip and puts the male-first tip back to true.
        MessageSetting.clearAll()
        assertFalse(MessageSetting.isShowRealPeopleTip("a1"))
        assertTrue(MessageSetting.showMsgMaleFirstTip)
    }
}
