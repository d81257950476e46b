/*
 * Drives the income screens against the rule's server. Each test seeds an account's diamonds and
 * verification flags before InComeActivity is built. The activity shows its steps as tagged
 * fragments, and shown waits for a tag to be visible before handing that fragment back; tap and
 * texts read a RecyclerView only after laying it out at a fixed size. Results are checked on
 * screen and again through SceneRepository's API. The Alipay and WeChat bind screens are driven by
 * passing their SDK answers in directly.
 */
package com.evrano.sanaig.ui.main.income

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.remote.SceneRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.evrano.sanaig.ApiServerRule
import com.evrano.sanaig.AppTest
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.evrano.sanaig.earn
import com.evrano.sanaig.latestToastText
import com.evrano.sanaig.pull
import com.evrano.sanaig.setAccount
import com.evrano.sanaig.waitFor
import com.evrano.sanaig.wxapi.WXEntryActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

class InComeActivityTest : AppTest() {
    @get:Rule
    val server = ApiServerRule()

    /**
     * Order matters: sign in, seed diamonds and flags on the server, then build the activity, so
     * its first loads already see them. With auths set, all three flags (realPeople, realName,
     * alipay) are turned on.
     */
    private fun userWithIncome(phone: String, diamonds: Long, auths: Boolean): InComeActivity {
        server.signIn(phone, initialized = true)
        server.server.earn(phone, diamonds)
        if (auths) listOf("realPeople", "realName", "alipay").forEach { server.server.setAccount(phone, it, true) }
        return Robolectric.buildActivity(InComeActivity::class.java).setup().get()
    }

    /**
     * Waits for isVisible rather than mere presence, since a step can stay in the manager while
     * another is shown. The cast fails if the step is not a BaseFragment.
     */
    private fun InComeActivity.shown(tag: String): BaseFragment {
        waitFor { supportFragmentManager.findFragmentByTag(tag)?.isVisible == true }
        return supportFragmentManager.findFragmentByTag(tag) as BaseFragment
    }

    private fun BaseFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun RecyclerView.tap(position: Int) {
        // A list has no size and no view holders until it is measured and laid out. measure with 0
        // is UNSPECIFIED in both directions, and 1080 by 1920 leaves room for the rows tapped
        // here.
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Collects the text of every TextView under a view, depth-first in child order. Buttons count
     * too, since they are TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun incomeHomeShowsTheBalances_aUserWithAllAuthsWithdrawsOnceAndSeesTheResult() {
        val activity = userWithIncome("13900013001", 1200, auths = true)
        val home = activity.shown("InComeHome")
        // 1200 diamonds show as 1200.0 exchangeable, and all of them count as today's income.
        waitFor { home.text(R.id.tv_exchange_amount).startsWith("1200.0") }
        assertTrue(home.text(R.id.tv_exchange_amount).startsWith("1200.0"))
        assertTrue(home.text(R.id.tv_today_amount).startsWith("1200"))
        home.requireView().findViewById<View>(R.id.button_exchange).performClick()
        val options = activity.shown("InComeWithDrawList")
        assertTrue(options.text(R.id.tv_exchange_amount).startsWith("1200.0"))
        val list = options.requireView().findViewById<RecyclerView>(R.id.rc_withdraw)
        waitFor { (list.adapter?.itemCount ?: 0) >= 4 }
        list.tap(1) // 10 yuan for 1000 diamonds
        val detail = activity.shown("WithDrawDetail")
        val confirm = detail.requireView().findViewById<View>(R.id.button_action)
        // Confirm is enabled only after the detail has loaded and found every auth done.
        waitFor { confirm.isEnabled }
        confirm.performClick()
        val result = activity.shown("WithDrawResult")
        result.requireView().findViewById<View>(R.id.button_finish).performClick()
        assertTrue(activity.shown("InComeHome").isVisible)
        // The server now holds the 1000 withdrawn diamonds as frozen. The reloaded home shows 1000
        // that cannot be exchanged and 200.0 left, from 1200 - 1000.
        assertEquals("1000", SceneRepository().api.getIncomeSummary().blockingFirst().frozenBalance)
        waitFor { home.text(R.id.tv_cannot_exchange_amount).startsWith("1000") }
        assertTrue(home.text(R.id.tv_exchange_amount).startsWith("200.0"))
    }

    @Test
    fun withdrawIsEnabledOnlyWithAllAuths_andTheServersRefusalShowsItsText() {
        val activity = userWithIncome("13900013002", 100, auths = false)
        activity.shown("InComeHome").requireView().findViewById<View>(R.id.button_exchange).performClick()
        val list = activity.shown("InComeWithDrawList").requireView().findViewById<RecyclerView>(R.id.rc_withdraw)
        waitFor { (list.adapter?.itemCount ?: 0) >= 4 }
        list.tap(1)
        val detail = activity.shown("WithDrawDetail")
        // The real-name row gets its click listener once the detail has loaded, so the disabled
        // button read next is in its loaded state.
        waitFor { detail.requireView().findViewById<View>(R.id.tv_real_name).hasOnClickListeners() }
        assertFalse(detail.requireView().findViewById<View>(R.id.button_action).isEnabled)
        assertEquals(View.VISIBLE, detail.requireView().findViewById<View>(R.id.tv_button_unable_tip).visibility)
        // With the auths done (on the server) the detail reloads; 1000 diamonds are more than this user has.
        listOf("realPeople", "realName", "alipay").forEach { server.server.setAccount("13900013002", it, true) }
        activity.popToHome()
        activity.shown("InComeWithDrawList")
        // The list found earlier is tapped again, so the options step is the same fragment
        // instance. The new detail it opens reloads the auths.
        list.tap(1)
        val again = activity.shown("WithDrawDetail")
        val confirm = again.requireView().findViewById<View>(R.id.button_action)
        waitFor { confirm.isEnabled }
        confirm.performClick()
        // 1000 diamonds exceed this user's 100, and the server's refusal text is shown as a toast.
        waitFor { latestToastText() == "超过提现金额上限" }
        assertEquals("超过提现金额上限", latestToastText())
    }

    @Test
    fun anAuthRowOpensItsScreenAndTheHomeReloadsOnOk() {
        val activity = userWithIncome("13900013003", 10, auths = false)
        val home = activity.shown("InComeHome")
        val alipay = home.requireView().findViewById<View>(R.id.tv_bind_alipay)
        // The alipay row gets its listener once the auth state has loaded. The click starts
        // BindAlipayActivity for a result.
        waitFor { alipay.hasOnClickListeners() }
        alipay.performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BindAlipayActivity::class.java.name, opened.intent.component!!.className)
        server.server.setAccount("13900013003", "alipay", true)
        // The server marks alipay bound before the OK result arrives, so the reload that result
        // triggers shows the bound status.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null)
        val status = home.requireView().findViewById<View>(R.id.tv_bind_alipay_status)
        waitFor { status.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, status.visibility)
    }

    @Test
    fun historyGroupsByDay_inTheHomeAndInItsPagerScreen() {
        val activity = userWithIncome("13900013004", 300, auths = false)
        // The title bar's right text opens the history step, and its left button goes back home.
        activity.shown("InComeHome").requireView().findViewById<CommonTitleBar>(R.id.titleBar).rightTextView.performClick()
        val history = activity.shown("InComeHistory")
        val list = history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The 300 earned diamonds appear in some row as +300.
        assertTrue(texts(list).toString(), texts(list).any { it.contains("+300") })
        history.requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.performClick()
        assertTrue(activity.shown("InComeHome").isVisible)
        // The standalone history screen has a pager whose first page is the history fragment, and
        // no other fragment is added yet.
        val pager = Robolectric.buildActivity(InComeHistoryActivity::class.java).setup().get()
        assertEquals("收益记录", pager.findViewById<TextView>(R.id.tv_nav_title).text.toString())
        waitFor { pager.supportFragmentManager.fragments.any { it is InComeHistoryFragment && it.isResumed } }
        assertTrue(pager.supportFragmentManager.fragments.single() is InComeHistoryFragment)
    }

    @Test
    fun monthlySummaryShowsEachMonthsIncomeAndWithdrawal() {
        userWithIncome("13900013005", 250, auths = false)
        val pager = Robolectric.buildActivity(InComeHistoryActivity::class.java).setup().get()
        // Swiping on from the history shows the monthly page.
        pager.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        waitFor { pager.supportFragmentManager.fragments.any { it is InComeMonthlyFragment && it.isResumed } }
        val monthly = pager.supportFragmentManager.fragments.single { it is InComeMonthlyFragment } as InComeMonthlyFragment
        val list = monthly.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) >= 1 && monthly.adapter.data.isNotEmpty() }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The month heading follows the Asia/Shanghai date, so the expected month is computed in
        // that zone too. 250 diamonds show as 25.0 yuan, 10 diamonds to a yuan, and the other two
        // amounts are zero.
        val now = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai"))
        assertEquals(listOf("${now.year} 年 ${now.monthValue} 月", "250钻石(25.0元)", "0钻石(0.0元)", "0钻石(0元)"), texts(list.getChildAt(0)))
        // A pull reloads the months and then ends.
        val refresh = monthly.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        pull(refresh)
        waitFor { refresh.state == RefreshState.None }
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun leavingWhileALoadingDialogShowsClosesIt() {
        server.signIn("13900013007", initialized = true)
        val income = Robolectric.buildActivity(InComeActivity::class.java).setup()
        // As a withdrawal's confirm does; the user leaves before it ends.
        income.get().shown("InComeHome").showLoadingDialog()
        val loading = ShadowDialog.getLatestDialog()
        // Pausing, stopping and destroying the activity has to dismiss the dialog its fragment
        // opened.
        income.pause().stop().destroy()
        assertFalse(loading.isShowing)
    }

    @Test
    fun diamondsExchangeForCoins_untilTheServerRefuses() {
        val activity = userWithIncome("13900013006", 600, auths = false)
        // The fragment is shown directly, with the balance passed as the amount argument written
        // with one decimal.
        activity.showFragment(DiamondToCoinFragment().apply { arguments = Bundle().apply { putString("amount", "600.0") } }, "DiamondToCoin", true)
        val fragment = activity.shown("DiamondToCoin")
        assertTrue(fragment.text(R.id.tv_exchange_amount).startsWith("600.0"))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rc_diamond_coin)
        waitFor { (fragment as DiamondToCoinFragment).adapter.data.size == 3 }
        list.tap(1) // 500 diamonds for 510 coins
        waitFor { latestToastText() == "兑换成功" }
        // After one exchange the gold total is 510. 600 - 500 leaves 100 diamonds, too few for a
        // second one.
        assertEquals("510", SceneRepository().api.getGoldSummary().blockingFirst().totalAmount)
        list.tap(1)
        // Too few diamonds left: the server refuses with a code the app has no text of its own for.
        waitFor { latestToastText() == "未知错误，请升级后重试" }
        assertEquals("未知错误，请升级后重试", latestToastText())
    }

    @Test
    fun bindAlipayFetchesTheAuthAndBindsOnTheSdksOk() {
        server.signIn("13900013007", initialized = true)
        val activity = Robolectric.buildActivity(BindAlipayActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.button_bind).performClick()
        // The served Alipay SDK has no Alipay app here: its answer is no grant, only logged, and the screen stays.
        Thread.sleep(1000)
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        // The SDK's answer when the user grants it, as this screen reads it.
        val granted = mapOf("resultStatus" to "9000", "result" to "result_code=\"200\"&auth_code=\"c1\"&user_id=\"2088000000000001\"")
        // resultHandler reads what as 1 and the result map from obj. With this status and auth
        // code, the screen binds alipay on the server and finishes with RESULT_OK.
        activity.resultHandler.sendMessage(Message.obtain(null, 1, granted))
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(SceneRepository().api.getAuthSummary().blockingGet().alipayAuth)
    }

    @Test
    fun bindWechatSendsTheAuthRequestAndBindsTheCodeWeChatReturns() {
        server.signIn("13900013008", initialized = true)
        // A login screen another test left open would take the code too; this process has none open.
        val core = LiveEventBusCore.get()
        (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(core) as MutableMap<*, *>).remove("WechatLoginSuccess")
        // ARouter starts the activity for the route. The test builds that activity from the
        // started intent, so its extras arrive as they would in the app.
        ARouter.getInstance().build("/app/auth/wechat").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(BindWechatActivity::class.java, intent).setup().get()
        assertEquals("绑定微信", activity.findViewById<TextView>(R.id.tv_nav_title).text.toString())
        activity.findViewById<View>(R.id.button_bind).performClick()
        // WeChat answers the auth request through its entry screen.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // errCode 0 is ERR_OK. The returned code reaches the bind screen, which binds it and
        // finishes.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-13008" })
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
