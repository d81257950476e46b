/*
 * Checks which event-bus posts each payment answer leads to: Alipay results are sent as messages
 * with what 1 to PayManager's handler, and WeChat answers reach WXPayEntryActivity.onResp.
 * listen() records every post on the four pay keys into one list as key:payload, so a single
 * assertion checks both content and order. Each test runs the main looper's queued work before
 * asserting, so the answers queued there have been handled.
 */
package com.evrano.sanaig.wxapi

import android.os.Message
import app.chat.PayManager
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.ui.main.mycoin.MyCoinActivityTest.Companion.alipayResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** What each payment SDK's answer becomes on the app's event bus (Alipay, WeChat). */
class PayResultTest : AppTest() {
    private val events = mutableListOf<String>()

    /**
     * observeForever has no lifecycle owner, so these observers stay registered. Success keys
     * carry the order id as a String; failure keys carry a Throwable, and its message is recorded.
     */
    private fun listen() {
        listOf("AliPaySuccess", "WechatPaySuccess").forEach { key ->
            LiveEventBus.get(key, String::class.java).observeForever { events.add("$key:$it") }
        }
        listOf("AliPayFailed", "WechatPayFailed").forEach { key ->
            LiveEventBus.get(key, Throwable::class.java).observeForever { events.add("$key:${it.message}") }
        }
    }

    @Test
    fun alipayStatus9000IsPaidAndAnyOtherFails() {
        listen()
        PayManager.handler.sendMessage(Message.obtain(null, 1, alipayResult("9000", "o-1")))
        PayManager.handler.sendMessage(Message.obtain(null, 1, alipayResult("6001", "o-2")))
        // A result with no status at all fails like 6001, with the same message.
        PayManager.handler.sendMessage(Message.obtain(null, 1, mapOf("memo" to "")))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("AliPaySuccess:o-1", "AliPayFailed:支付宝支付失败", "AliPayFailed:支付宝支付失败"), events)
    }

    @Test
    fun weChatPayAnswerPostsItsOrderOrTheFailure_andTheEntryScreenCloses() {
        listen()
        val paid = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        paid.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; extData = "o-3" })
        val cancelled = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        cancelled.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; extData = "o-4" })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("WechatPaySuccess:o-3", "WechatPayFailed:微信支付失败"), events)
        // Both entry screens finish after answering, whether paid or not.
        assertTrue(paid.isFinishing && cancelled.isFinishing)
    }
}
