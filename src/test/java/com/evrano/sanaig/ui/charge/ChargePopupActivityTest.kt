/*
 * Robolectric tests of the charge popup screen. It is opened through the ARouter route a chat
 * uses, and the tests cover the default and passed titles, a WeChat attempt that ends unpaid, an
 * Alipay payment that succeeds and is reported to the chat peer, and an empty recharge list.
 * Payment is simulated: the test creates the order, marks it paid on the ApiServer, then posts the
 * SDK's result to PayManager's handler. Each test waits until the popup's WeChat button exists
 * before acting on it.
 */
package com.evrano.sanaig.ui.charge

import android.app.Activity
import android.os.Message
import android.view.View
import android.widget.TextView
import app.chat.PayManager
import app.data.remote.SceneRepository
import app.charge.pop.ChargePopViewState
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.payOrder
import com.evrano.sanaig.ui.main.mycoin.MyCoinActivityTest.Companion.alipayResult
import com.evrano.sanaig.unpaidOrderId
import com.evrano.sanaig.waitFor
import com.netease.nimlib.InMemoryIm
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ChargePopupActivityTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /** Opens the route as a chat does when the server asks for coins, and waits for the popup. */
    private fun openFromChat(phone: String, peer: String, title: String? = null): ChargePopupActivity {
        val me = server.signIn(phone, initialized = true)
        NIMClient.getService(AuthService::class.java).login(LoginInfo(me.user.imId, me.imToken))
        // The route carries the peer's IM id, charge source "1" and an optional title. ARouter
        // starts the activity from the application, which is where the next lines read the intent.
        ARouter.getInstance().build("/app/popup/charge").withString("imId", peer).withString("chargeSource", "1")
            .withString("chargeTitle", title).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(ChargePopupActivity::class.java, intent).setup().get()
        waitFor { popup(activity, R.id.button_wechat) != null }
        return activity
    }

    private fun popup(activity: Activity, id: Int): View? = activity.window.decorView.findViewById(id)

    @Test
    fun popupFromAChatShowsTheCardsAndBalance_weChatEndsUnpaidAndCancels() {
        val activity = openFromChat("13900012101", "9001")
        // No title was passed: the default one shows.
        assertEquals(activity.getString(R.string.charge_pop_title), (popup(activity, R.id.tv_title) as TextView).text.toString())
        assertEquals("当前余额：0金币", (popup(activity, R.id.tv_coin_amount) as TextView).text.toString())
        // With no WeChat installed, the attempt ends unpaid: a toast appears, then the screen
        // finishes with RESULT_CANCELED.
        popup(activity, R.id.button_wechat)!!.performClick()
        waitFor { activity.isFinishing }
        assertEquals("未安装微信", latestToastText())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aPaidChargeTellsTheChatPeerAndReturnsOk() {
        val activity = openFromChat("13900012102", "9002", title = "余额不足")
        assertEquals("余额不足", (popup(activity, R.id.tv_title) as TextView).text.toString())
        // The order the Alipay button asks for; billing (the test) pays it, and the SDK's answer is 9000.
        SceneRepository().api.createAlipayOrder("c30").blockingFirst()
        val order = server.server.unpaidOrderId("13900012102")
        server.server.payOrder(order)
        // Posting what=1 with the result built for the paid order is the handoff the screen waits
        // for before it finishes with RESULT_OK.
        PayManager.handler.sendMessage(Message.obtain(null, 1, alipayResult("9000", order)))
        waitFor { activity.isFinishing && shadowOf(activity).resultCode == Activity.RESULT_OK }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // On success, a notification goes to chat peer 9002 with id "2" in its JSON content and
        // push turned off.
        val sent = InMemoryIm.INSTANCE.relayedNotifications.last()
        assertEquals("9002", sent.sessionId)
        assertEquals("2", com.alibaba.fastjson.JSON.parseObject(sent.content).getString("id"))
        assertFalse(sent.config.enablePush)
    }

    @Test
    fun anEmptyRechargeListShowsNoPopupAndKeepsTheScreen() {
        server.signIn("13900012103", initialized = true)
        // Built without extras, the popup still loads and shows its buttons, and closing finishes
        // it.
        val activity = Robolectric.buildActivity(ChargePopupActivity::class.java).setup().get()
        waitFor { popup(activity, R.id.button_wechat) != null }
        popup(activity, R.id.button_close)!!.performClick()
        assertTrue(activity.isFinishing)
        // The activity is only created, not started, so the test can set the state itself; an
        // empty recharge list shows no popup and leaves the activity open.
        val again = Robolectric.buildActivity(ChargePopupActivity::class.java).create().get()
        again.viewModel.uiState.value = ChargePopViewState(chargeList = emptyList())
        assertNull(popup(again, R.id.button_wechat))
        assertFalse(again.isFinishing)
    }
}
