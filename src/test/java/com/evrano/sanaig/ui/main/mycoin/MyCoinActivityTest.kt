/*
 * Tests the coin wallet screen and its history page against the API server rule. open() signs in
 * and waits until both the recharge list and the balance have loaded; pay() taps the first
 * recharge item, then the chosen method and the confirm button in the dialog. Payment results are
 * injected by posting an Alipay-shaped map to PayManager.handler, and the billing side is steered
 * with the server's unpaidOrderId and payOrder helpers. The history test moves between the
 * fragments tagged MyCoinHome and MyCoinHistory through the title bars.
 */
package com.evrano.sanaig.ui.main.mycoin

import android.app.Activity
import android.os.Message
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.PayManager
import app.data.remote.SceneRepository
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.payOrder
import com.evrano.sanaig.unpaidOrderId
import com.evrano.sanaig.waitFor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric

class MyCoinActivityTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    private fun open(phone: String): Activity {
        server.signIn(phone, initialized = true)
        val activity = Robolectric.buildActivity(MyCoinActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rc_charge)
        // Waits for more than one recharge entry and a non-empty balance text, since both arrive
        // asynchronously after setup.
        waitFor { (list.adapter?.itemCount ?: 0) > 1 && activity.findViewById<TextView>(R.id.tv_mycoin_balance).text.isNotEmpty() }
        return activity
    }

    /** Taps the first recharge item, picks the payment method in the dialog and pays. */
    private fun pay(activity: Activity, method: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.rc_charge)
        // The list gets no size under Robolectric on its own, so it is measured and laid out at
        // 1080 by 1920; without that, findViewHolderForAdapterPosition(0) gives null and the
        // non-null assertion throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.window.decorView.findViewById<RadioButton>(method).performClick()
        activity.window.decorView.findViewById<View>(R.id.recharge_btn).performClick()
    }

    @Test
    fun bothPaymentMethodsEndUnpaidWithTheAppsMessage() {
        val activity = open("13900012001")
        // A freshly signed-in account starts at 0 coins.
        assertEquals("0 金币", activity.findViewById<TextView>(R.id.tv_mycoin_balance).text.toString())
        pay(activity, R.id.buy_select_wechat)
        // In this test environment the WeChat path ends at the not-installed message, and the
        // Alipay path below ends at its failure message.
        waitFor { latestToastText() == "未安装微信" }
        assertEquals("未安装微信", latestToastText())
        pay(activity, R.id.buy_select_alipay)
        waitFor { latestToastText() == "支付宝支付失败" }
        assertEquals("支付宝支付失败", latestToastText())
    }

    @Test
    fun aPaidOrderIsConfirmedAndTheBalanceReloads_anUnpaidOneFailsAfterRetries() {
        val activity = open("13900012002")
        // The payment reports success but billing has not recharged the order: after the retries the app says so.
        SceneRepository().api.createAlipayOrder("c6").blockingFirst()
        val unpaid = server.server.unpaidOrderId("13900012002")
        // A message with what set to 1 and status "9000" is taken as a reported success, after
        // which the app asks the server about the order; here the order is still unpaid, so the
        // app retries and then shows error_charge_coin.
        PayManager.handler.sendMessage(Message.obtain(null, 1, alipayResult("9000", unpaid)))
        val notRecharged = activity.getString(R.string.error_charge_coin)
        waitFor { latestToastText() == notRecharged }
        assertEquals(notRecharged, latestToastText())
        // A paid order (the billing service is the test here) is confirmed and the balance reloads.
        server.server.payOrder(unpaid)
        // The same result is posted again after payOrder; this time the server confirms it and the
        // balance reloads to 60, the amount the c6 order adds to an empty wallet.
        PayManager.handler.sendMessage(Message.obtain(null, 1, alipayResult("9000", unpaid)))
        val balance = activity.findViewById<TextView>(R.id.tv_mycoin_balance)
        waitFor { balance.text.toString() == "60 金币" }
        assertEquals("60 金币", balance.text.toString())
    }

    @Test
    fun historyGroupsTheBillsByDayAndGoesBack() {
        server.signIn("13900012003", initialized = true)
        // The check-in makes the "来自签到" +10 bill; the paid c6 order below makes the +60 bill on
        // the same day.
        SceneRepository().api.signIn().blockingFirst()
        // A recharge the same day: two bills in one day's group.
        SceneRepository().api.createAlipayOrder("c6").blockingFirst()
        server.server.payOrder(server.server.unpaidOrderId("13900012003"))
        val activity = Robolectric.buildActivity(MyCoinActivity::class.java).setup().get()
        // The title bar's right text opens the history page.
        activity.findViewById<CommonTitleBar>(R.id.titleBar).rightTextView.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("MyCoinHistory")?.isVisible == true }
        val history = activity.supportFragmentManager.findFragmentByTag("MyCoinHistory") as MyCoinHistoryFragment
        val list = history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for at least three entries, more than the two bills alone.
        waitFor { history.adapter.data.size >= 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val texts = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        assertTrue(texts.toString(), texts.any { it.contains("来自签到") } && texts.any { it.contains("+10") })
        assertTrue(texts.toString(), texts.any { it.contains("+60") })
        // A pull-to-refresh must still leave the list with entries afterwards.
        history.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        waitFor { history.adapter.data.size >= 2 }
        // The history page's back button has to bring MyCoinHome back into view.
        history.requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("MyCoinHome")!!.isVisible }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("MyCoinHome")!!.isVisible)
    }

    /**
     * Unlike the helper in MessageFragmentTest, this one collects text from hidden views too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /** The Alipay SDK's result map as its pay task hands it over. */
        fun alipayResult(status: String, orderId: String) = mapOf(
            "resultStatus" to status,
            "result" to """{"alipay_trade_app_pay_response":{"out_trade_no":"$orderId"}}""",
            "memo" to ""
        )
    }
}
