/*
 * Robolectric tests of the call screens end to end, from starting a call on a profile through
 * ringing, the call itself, the bill, the floating window and the popups that lead into a call.
 * Tests that need a connected call use answeredCall: it starts the main screen, has the peer open
 * a room, pushes the peer's invite and accepts it. Anything the peer's phone would do at the
 * server runs inside asPeer. Time-driven behaviour such as timeouts and self-closing screens is
 * driven by idling the main looper for a given duration.
 */
package com.evrano.sanaig.ui.av

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.chat.signal.G2CallServer
import app.data.remote.SceneRepository
import app.storage.RemoteConfigStore
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.network.model.request.UpdateProfileRequest
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity
import com.evrano.sanaig.waitFor
import com.netease.nim.uikit.business.session.custom.G2CallAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.yunxin.nertc.model.UserModel
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall
import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERTCVideoCallImpl
import com.netease.yunxin.nertc.ui.FloatAVWindowParams
import com.netease.yunxin.nertc.ui.FloatAVWindowService
import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity
import com.netease.yunxin.nertc.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

class CallScreenTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /** An invitation from the peer rings the call screen, which is answered. */
    private fun answeredCall(parties: CallParties, room: String): NERTCVideoCallActivity {
        // The main screen comes first because it sets the call kit up; the invite is pushed only
        // after it.
        parties.startMain()
        // The peer creates the room under its own session, with the current time as its join time,
        // before inviting.
        parties.asPeer { SceneRepository().api.joinG2Room(room, com.evrano.sanaig.library.network.model.request.JoinG2RoomRequest(parties.peer.user.id!!.toLong(), com.evrano.sanaig.library.model.G2Type.VIDEO, System.currentTimeMillis(), true)).blockingSubscribe() }
        parties.invite(room)
        ShadowLooper.idleMainLooper()
        val call = startedActivity<NERTCVideoCallActivity>()
        call.findViewById<View>(R.id.btn_accept).performClick()
        waitFor { call.findViewById<View>(R.id.tv_call_time).visibility == View.VISIBLE }
        return call
    }

    @Test
    fun profileCallOpensTheCallScreenForThatUser() {
        val parties = CallParties(server, "13900009101", "13900009102")
        RemoteConfigStore.kv!!.putFloat("kAVMinAffinity", 0f)
        val intent = Intent(app, ProfileActivity::class.java).putExtra("userId", parties.peer.user.id)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        // Both the affinity and the peer's profile have to be loaded before the click is made.
        waitFor { profile.affinityInfo != null && profile.user != null }
        profile.findViewById<View>(com.evrano.sanaig.R.id.button_av_call).performClick()
        // Choosing the audio option starts the call screen, whose intent carries the peer as a
        // UserModel and the AUDIO channel type.
        viewWithText(profile.window.decorView, profile.getString(com.evrano.sanaig.R.string.audio_call))!!.performClick()
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(NERTCVideoCallActivity::class.java.name, started.component!!.className)
        assertEquals(parties.peerIm, (started.getSerializableExtra(NERTCVideoCallActivity.CALL_OUT_USER) as UserModel).imAccid)
        assertEquals(ChannelType.AUDIO, started.getSerializableExtra(NERTCVideoCallActivity.CALL_TYPE))
    }

    @Test
    fun callServerJoinsAndQuitsTheRoomWithTheTimesItIsGiven() {
        val parties = CallParties(server, "13900009111", "13900009112")
        val uid = parties.me.user.id!!.toLong()
        val done = mutableListOf<String>()
        // Each callback outcome appends one entry, so done.size counts finished requests and the
        // final list shows whether both succeeded.
        val callback = object : RequestCallback<Void> {
            override fun onSuccess(result: Void?) { done.add("ok") }
            override fun onFailed(code: Int) { done.add("failed $code") }
            override fun onException(exception: Throwable) { done.add(exception.toString()) }
        }
        G2CallServer().joinRoom("room-v02", ChannelType.AUDIO, uid, 5_000_000, true, callback)
        // The callback answers asynchronously, so each step waits for its entry before the next
        // request.
        waitFor { done.size == 1 }
        // Closing at 5_090_000 after joining at 5_000_000 is a 90_000 ms gap, which the bill
        // reports as a duration of 90, in seconds.
        G2CallServer().closeRoom("room-v02", 5_090_000, callback)
        waitFor { done.size == 2 }
        assertEquals(listOf("ok", "ok"), done)
        val bill = SceneRepository().api.getG2Bill("room-v02").blockingFirst()
        assertEquals(90L, bill.duration)
        assertTrue(bill.settled)
    }

    @Test
    fun anInviteRingsTheCallScreenWhileTheAppIsInFront() {
        val parties = CallParties(server, "13900009121", "13900009122")
        // The peer names itself under its own session so the ringing screen has that name to show.
        parties.asPeer { SceneRepository().api.updateProfile(UpdateProfileRequest(userName = "小雨")).blockingGet() }
        parties.startMain()
        parties.invite("room-v03")
        ShadowLooper.idleMainLooper()
        val call = startedActivity<NERTCVideoCallActivity>()
        assertEquals("邀请你进行视频通话", call.text(R.id.tv_call_status))
        assertEquals("小雨", call.text(R.id.tv_call_name))
        // A second of looper time passes and still no notification exists, because the screen rang
        // in the foreground instead.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun anInviteWhileTheAppIsAwayPostsTheNotification() {
        val parties = CallParties(server, "13900009131", "13900009132")
        // Pausing and stopping the main screen puts the app in the background before the invite
        // arrives.
        parties.startMain().pause().stop()
        parties.invite("room-v03b", ChannelType.AUDIO)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // No call screen is started from the background; the invite becomes notification 1025,
        // whose title is the peer's IM account.
        assertNull(shadowOf(app).nextStartedActivity)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1025)
        assertEquals(parties.peerIm, shadowOf(notification).contentTitle)
    }

    @Test
    fun anUnansweredCallLeavesItsRecordInTheChat() {
        // 500 coins let the outgoing call open a channel, so it can wait for an answer and then
        // time out.
        val parties = CallParties(server, "13900009141", "13900009142", coins = 500)
        parties.startMain()
        val user = UserModel().apply { imAccid = parties.peerIm; nickname = "小美" }
        NERTCVideoCallActivity.startCallOther(app, user)
        val call = startedActivity<NERTCVideoCallActivity>()
        waitFor { NERTCVideoCall.sharedInstance().channelId != null }
        assertEquals("正在等待对方接受邀请…", call.text(R.id.tv_call_status))
        // Moving the looper forward by the kit's own TIMEOUT_MS makes the unanswered timeout fire
        // without real waiting.
        ShadowLooper.idleMainLooper(NERTCVideoCallImpl.TIMEOUT_MS, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals("对方无应答", call.text(R.id.tv_call_status))
        // The call record is read back from the P2P chat with the peer: an empty anchor message
        // starts the query, and the last of up to 10 results is taken.
        val anchor = MessageBuilder.createEmptyMessage(parties.peerIm, SessionTypeEnum.P2P, 0)
        val history = NIMClient.getService(MsgService::class.java).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 10, true)
        var record: G2CallAttachment? = null
        // The assertion right after setCallback relies on the in-memory IM having run this
        // callback already; otherwise record would still be null.
        history.setCallback(object : RequestCallback<List<com.netease.nimlib.sdk.msg.model.IMMessage>> {
            override fun onSuccess(result: List<com.netease.nimlib.sdk.msg.model.IMMessage>) { record = result.last().attachment as G2CallAttachment }
            override fun onFailed(code: Int) {}
            override fun onException(exception: Throwable) {}
        })
        assertEquals(4, record!!.status)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(call.isFinishing)
    }

    @Test
    fun inTheCallTheServersTimeShowsAndAGiftBuysMore() {
        val parties = CallParties(server, "13900009151", "13900009152", coins = 600)
        val call = answeredCall(parties, "room-v05")
        // The label shows the remaining time the server gives this 600-coin balance.
        assertEquals("剩余通话时长 05:00", call.text(R.id.tv_call_time))
        call.findViewById<View>(R.id.btn_gift).performClick()
        waitFor { texts(call.findViewById(R.id.vp_gift)).contains("10 金币") }
        // The pager lists each gift's name followed by its price, so the first eight texts are
        // four name-price pairs.
        assertEquals(listOf("玫瑰", "10 金币", "棒棒糖", "52 金币", "小熊", "99 金币", "钻戒", "520 金币"), texts(call.findViewById(R.id.vp_gift)).take(8))
        val grid = call.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_gift).getChildAt(0) as android.widget.GridView
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        waitFor { call.findViewById<View>(R.id.svga_gift).visibility == View.VISIBLE }
        // 600 coins minus the 10-coin gift leaves 590 on the server.
        assertEquals("590", SceneRepository().api.getGoldSummary().blockingFirst().totalAmount)
    }

    @Test
    fun rechargeFromTheCallOpensTheChargePopup() {
        val parties = CallParties(server, "13900009161", "13900009162", coins = 600)
        val call = answeredCall(parties, "room-v06")
        // The charge popup is started for a result, with request code 1000 and charge source "2",
        // so the call screen hears how the charge ended.
        call.findViewById<View>(R.id.btn_charge).performClick()
        val charge = shadowOf(call).nextStartedActivityForResult
        assertEquals(1000, charge.requestCode)
        assertEquals("2", charge.intent.getStringExtra("chargeSource"))
        assertEquals(com.evrano.sanaig.ui.charge.ChargePopupActivity::class.java.name, charge.intent.component!!.className)
    }

    @Test
    fun hangingUpShowsTheBillOnceTheCallIsSettled() {
        val parties = CallParties(server, "13900009171", "13900009172")
        val call = answeredCall(parties, "room-v07")
        call.findViewById<View>(R.id.btn_hang_up).performClick()
        // The bill screen is started by the call screen, so its intent is read from that activity
        // rather than from the application.
        val bill = startedActivity<AVBillActivity>(call)
        // The caller's quit settles the call; till then the bill screen asks again.
        parties.asPeer { SceneRepository().api.quitG2Room("room-v07", com.evrano.sanaig.library.network.model.request.QuitG2RoomRequest(System.currentTimeMillis() + 60_000)).blockingSubscribe() }
        // The income text fills in only after the bill screen's repeated asks reach a settled
        // bill.
        waitFor { bill.text(com.evrano.sanaig.R.id.tv_call_total_income).isNotEmpty() }
        // The per-minute line begins with 120, and the error tip stays hidden on the settled path.
        assertTrue(bill.text(com.evrano.sanaig.R.id.tv_call_per_min).startsWith("120 "))
        assertEquals(View.GONE, bill.findViewById<View>(com.evrano.sanaig.R.id.tv_error_tip).visibility)
    }

    @Test
    fun theFloatingWindowNeedsTheOverlayPermissionThenShowsTheCall() {
        val parties = CallParties(server, "13900009181", "13900009182", coins = 600)
        val call = answeredCall(parties, "room-v08")
        // Without the overlay permission, the float button shows a toast and opens the system
        // overlay settings instead of floating the call.
        call.findViewById<View>(R.id.btn_float).performClick()
        assertEquals(call.getString(R.string.call_overlay_permission), latestToastText())
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(call).nextStartedActivity.action)
        // With the permission granted, the service is built directly with the peer's account, the
        // VIDEO type and an AV status of 1.
        ShadowSettings.setCanDrawOverlays(true)
        val intent = Intent(app, FloatAVWindowService::class.java).putExtra(FloatAVWindowParams.ACCOUNT_ID, parties.peerIm)
            .putExtra(FloatAVWindowParams.CHANNEL_TYPE, ChannelType.VIDEO.value).putExtra(FloatAVWindowParams.AV_STATUS, 1)
        val service = Robolectric.buildService(FloatAVWindowService::class.java, intent).create().get()
        // Binding makes the service add its window, which is read back as the last view held by
        // Robolectric's window manager shadow.
        service.onBind(intent)
        val window = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views.last()
        assertEquals(View.VISIBLE, window.findViewById<View>(R.id.fl_video).visibility)
        assertEquals(View.GONE, window.findViewById<View>(R.id.tv_video_status).visibility)
        // A drag moves the window with the finger (its x counts from the right edge) and opens nothing; a tap brings the call screen back.
        val touch = { action: Int, x: Float, y: Float -> window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)) }
        shadowOf(app).clearNextStartedActivities()
        // The finger moves 30 px left and 70 px down; because x counts from the right edge, the
        // leftward move raises x, which ends at 30.
        touch(MotionEvent.ACTION_DOWN, 50f, 10f); touch(MotionEvent.ACTION_MOVE, 20f, 80f); touch(MotionEvent.ACTION_UP, 20f, 80f)
        assertEquals(30 to 280, (window.layoutParams as WindowManager.LayoutParams).let { it.x to it.y })
        assertNull(shadowOf(app).nextStartedActivity)
        // A down and an up at the same point is a tap, which posts the start of the call screen;
        // idling the looper runs that start.
        touch(MotionEvent.ACTION_DOWN, 10f, 10f); touch(MotionEvent.ACTION_UP, 10f, 10f)
        ShadowLooper.idleMainLooper()
        assertEquals(NERTCVideoCallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theVideoChatPopupCallsHerWhenTheWalletHoldsAMinute() {
        val parties = CallParties(server, "13900009191", "13900009192", coins = 500)
        // A price of 120 coins against a 500-coin balance covers a minute, the condition under
        // which the popup places the call.
        RemoteConfigStore.kv!!.putString("kVideoCallCoin", "120")
        parties.asPeer { SceneRepository().api.updateProfile(UpdateProfileRequest(userName = "小美")).blockingGet() }
        val her: User = SceneRepository().api.getProfile(parties.peer.user.id!!).blockingGet()
        val intent = Intent(app, AVPopupActivity::class.java).putExtra("user", her)
        // The popup first opens for a renamed copy of the peer; the original intent is delivered
        // later through newIntent.
        val controller = Robolectric.buildActivity(AVPopupActivity::class.java, Intent(intent).putExtra("user", her.copy(userName = "小丽"))).setup()
        val popup = controller.get()
        assertTrue(texts(popup.window.decorView).contains("小丽"))
        // A second call while the popup is open shows the new user.
        controller.newIntent(intent)
        assertTrue(texts(popup.window.decorView).contains("小美"))
        // The btn_hangup view on this popup starts the call, which carries the chosen User as a
        // parcelable extra.
        popup.findViewById<View>(com.evrano.sanaig.R.id.btn_hangup).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(NERTCVideoCallActivity::class.java.name, started.component!!.className)
        assertEquals(her.id, started.getParcelableExtra<User>("user")!!.id)
    }

    @Test
    fun callBackCallsThatAccount() {
        // The parties are made only for their signed-in session; the call-back target is the plain
        // account "4242" from the intent.
        CallParties(server, "13900009201", "13900009202")
        val intent = Intent(app, AVCallbackActivity::class.java).putExtra(AVCallbackActivity.EXTRA_IM_ACCID, "4242")
        val activity = Robolectric.buildActivity(AVCallbackActivity::class.java, intent).setup().get()
        viewWithText(activity.window.decorView, "回拨")!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("4242", (started.getSerializableExtra(NERTCVideoCallActivity.CALL_OUT_USER) as UserModel).imAccid)
        assertTrue(activity.isFinishing)
    }
}
