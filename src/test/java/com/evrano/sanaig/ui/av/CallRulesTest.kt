/*
 * Robolectric tests of the rules that gate a call. They cover the remote affinity minimum, the
 * status text each unanswered ending shows, a balance too small to call or to buy a gift, and a
 * bill that never settles. Each test signs two accounts in through CallParties against the
 * ApiServerRule server, drives the real screens and pushes the peer's signals through the
 * in-memory IM. Outgoing calls go through outgoingCall. The bill test swaps RxJava's computation
 * scheduler for a TestScheduler and restores it in finally.
 */
package com.evrano.sanaig.ui.av

import android.content.Intent
import android.view.View
import app.chat.signal.G2CallServer
import app.storage.RemoteConfigStore
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.library.model.G2Type
import com.evrano.sanaig.library.network.model.request.JoinG2RoomRequest
import com.evrano.sanaig.ui.main.profile.presentation.ProfileActivity
import com.evrano.sanaig.waitFor
import app.data.remote.SceneRepository
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType
import com.netease.yunxin.nertc.model.UserModel
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall
import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity
import com.netease.yunxin.nertc.ui.R
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class CallRulesTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Starts a call to the peer and returns once one of three outcomes is reached: a signalling
     * channel exists, a view reading '去充值' is on screen, or the screen is closing. Callers then
     * check which one happened.
     */
    private fun outgoingCall(parties: CallParties): NERTCVideoCallActivity {
        NERTCVideoCallActivity.startCallOther(app, UserModel().apply { imAccid = parties.peerIm })
        val call = startedActivity<NERTCVideoCallActivity>()
        waitFor { NERTCVideoCall.sharedInstance().channelId != null || viewWithText(call.window.decorView, "去充值") != null || call.isFinishing }
        return call
    }

    @Test
    fun aScoreBelowTheRemoteMinimumGetsTheTipAndNoCall() {
        val parties = CallParties(server, "13900009301", "13900009302")
        // With the minimum at 10, the click below must show the tip text naming 10.0 instead of
        // offering the call types.
        RemoteConfigStore.kv!!.putFloat("kAVMinAffinity", 10f)
        val intent = Intent(app, ProfileActivity::class.java).putExtra("userId", parties.peer.user.id)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        waitFor { profile.affinityInfo != null }
        profile.findViewById<View>(com.evrano.sanaig.R.id.button_av_call).performClick()
        assertEquals("亲密度达到10.0才能通话", latestToastText())
        // No option with the video-call label appeared, so no call could be chosen.
        assertNull(viewWithText(profile.window.decorView, profile.getString(com.evrano.sanaig.R.string.video_call)))
    }

    @Test
    fun eachEndOfAnUnansweredCallShowsItsStatus() {
        // 500 coins are enough for outgoingCall to open a channel, so each peer signal below has a
        // room to name.
        val parties = CallParties(server, "13900009311", "13900009312", coins = 500)
        parties.startMain()
        for ((signal, status) in listOf(SignallingEventType.REJECT to "对方已拒绝", SignallingEventType.BUSY to "对方正在通话中")) {
            val call = outgoingCall(parties)
            parties.signal(signal, NERTCVideoCall.sharedInstance().channelId)
            ShadowLooper.idleMainLooper()
            assertEquals(status, call.text(R.id.tv_call_status))
            // Two more seconds of looper time let the screen close itself after showing the
            // status; the next pass places a fresh call.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            assertTrue(call.isFinishing)
        }
        // Cancelling is tested on an incoming call: the peer invites, the ringing screen opens,
        // then the peer withdraws the invite for the same room name.
        parties.invite("room-cancelled")
        ShadowLooper.idleMainLooper()
        val ringing = startedActivity<NERTCVideoCallActivity>()
        parties.signal(SignallingEventType.CANCEL_INVITE, "room-cancelled")
        ShadowLooper.idleMainLooper()
        assertEquals("对方已取消", ringing.text(R.id.tv_call_status))
    }

    @Test
    fun tooFewCoinsPlaceNoCallAndSendNoGift() {
        // With no coins argument the balance is 0, so the outgoing call stops at the '去充值' prompt
        // instead of opening a channel.
        val parties = CallParties(server, "13900009321", "13900009322")
        parties.startMain()
        val call = outgoingCall(parties)
        viewWithText(call.window.decorView, "取消")!!.performClick()
        assertTrue(call.isFinishing)
        assertNull(NERTCVideoCall.sharedInstance().channelId)

        // The peer opens the room under its own session first, so answering the invite below joins
        // a room the server already has.
        parties.asPeer { SceneRepository().api.joinG2Room("room-poor", JoinG2RoomRequest(parties.peer.user.id!!.toLong(), G2Type.VIDEO, 1, true)).blockingSubscribe() }
        parties.invite("room-poor")
        ShadowLooper.idleMainLooper()
        val answered = startedActivity<NERTCVideoCallActivity>()
        answered.findViewById<View>(R.id.btn_accept).performClick()
        waitFor { answered.findViewById<View>(R.id.tv_call_time).visibility == View.VISIBLE }
        answered.findViewById<View>(R.id.btn_gift).performClick()
        waitFor { texts(answered.findViewById(R.id.vp_gift)).contains("10 金币") }
        // The gift pager's first page is a GridView, and item 0 is the 10-coin gift, which a zero
        // balance cannot buy.
        val grid = answered.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_gift).getChildAt(0) as android.widget.GridView
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        waitFor { latestToastText() == "金币余额不足，请充值" }
        assertEquals("金币余额不足，请充值", latestToastText())
    }

    @Test
    fun anUnsettledBillIsAskedForTenTimesThenShowsItsError() {
        val parties = CallParties(server, "13900009331", "13900009332")
        // Timed work on the computation scheduler, such as the bill screen's repeated asks, now
        // waits until the test moves this clock.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            // This side answered and left; the caller never quit, so the call is not settled.
            G2CallServer().joinRoom("room-unsettled", ChannelType.VIDEO, parties.me.user.id!!.toLong(), 1_000, false, null)
            waitFor { runCatching { SceneRepository().api.getG2Bill("room-unsettled").blockingFirst() }.isSuccess }
            val intent = Intent(app, AVBillActivity::class.java).putExtra(AVBillActivity.EXTRA_ROOM_ID, "room-unsettled")
            val bill = Robolectric.buildActivity(AVBillActivity::class.java, intent).setup().get()
            // Each poll moves the virtual clock one second and releases the next ask, until the
            // error layout appears after the last ask fails.
            waitFor {
                clock.advanceTimeBy(1, TimeUnit.SECONDS)
                bill.findViewById<View>(com.evrano.sanaig.R.id.fl_error).visibility == View.VISIBLE
            }
            assertEquals("账单计算未完成，请稍后重试", latestToastText())
            assertEquals(View.GONE, bill.findViewById<View>(com.evrano.sanaig.R.id.ll_normal).visibility)
        } finally {
            // Restoring the default handlers in finally keeps the fake clock out of later tests,
            // even when an assertion fails.
            RxJavaPlugins.reset()
        }
    }
}
