/*
 * A centered popup that lists recharge options in a horizontal list and shows the title, the
 * current coin balance and a line of random recharge notices. Tapping an item moves the adapter's
 * selection. The Alipay and WeChat buttons log begin_checkout for the selected item and pass that
 * item and the platform to the pay callback.
 */
package com.evrano.sanaig.ui.charge

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.ChargeInfo
import com.evrano.sanaig.library.model.WalletPlatform
import com.evrano.sanaig.library.utils.SCenterPopupView
import app.analytics.AnalyticsTracker
import app.chat.ProfileDataSource
import kotlinx.android.synthetic.main.view_charge_popup.view.*

class ChargePopupView(
    context: Context,
    private val chargeList: List<ChargeInfo>,
    private val title: String,
    private val coinAmount: String,
    private val pay: (ChargeInfo, WalletPlatform) -> Unit
) : SCenterPopupView(context) {

    // Created on first access, which happens in initViews when the list is set up.
    private val adapter by lazy {
        ChargePopupAdapter(R.layout.item_charge, chargeList)
    }

    // Supplies the pcItems and pcChildren lists used to build the tip text.
    private val tipsProvider = ProfileDataSource()

    // Six randomly assembled recharge notices for the scrolling tips line
    private fun getPayTips(): String {
        // pcChildren is indexed by the index picked from pcItems, so it needs at least as many
        // lists as pcItems. Each list that gets picked must be non-empty, or random() on its empty
        // range throws.
        val sb = StringBuilder()
        val pcItems = tipsProvider.pcItems
        val pcChildren = tipsProvider.pcChildren
        val prices = listOf("3", "9", "30", "99", "199")
        // Repeated entries weight the pick: "2" appears 5 times out of 11, "3" 3 times, "5" twice
        // and "1" once.
        val minute = listOf("1", "2", "2", "2", "2", "2", "3", "3", "3", "5", "5")
        repeat(6) {
            val indexRandom = (pcItems.indices).random()
            val pcChildrenRandom = (pcChildren[indexRandom].indices).random()
            val cat = pcItems[indexRandom]
            val username = pcChildren[indexRandom][pcChildrenRandom]
            val price = prices[(prices.indices).random()]
            val minuteStr = minute[(minute.indices).random()]
            // Bold tags and &nbsp; padding are turned into styled text by Html.fromHtml in
            // initViews.
            sb.append(
                "&nbsp;&nbsp;&nbsp;&nbsp;<b>${cat.name}</b>，<b>${username.name}</b>的用户${minuteStr}分钟前充值了 <b>${price}</b> 元&nbsp;&nbsp;&nbsp;&nbsp;"
            )
        }
        return sb.toString()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_charge_popup
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rc_charge_list.run {
            setLayoutManager(layoutManager)
            setAdapter(this@ChargePopupView.adapter)
        }
        // The first item with selected set becomes the starting selection. If no item has it, the
        // adapter stays at 0.
        for ((index, chargeInfo) in chargeList.withIndex()) {
            if (chargeInfo.selected) {
                if (index != adapter.selectedPosition) {
                    adapter.selectedPosition = index
                    adapter.notifyDataSetChanged()
                }
                break
            }
        }
        // API 24 and later need the flags overload of fromHtml. Older versions fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_tips.text = Html.fromHtml(getPayTips(), Html.FROM_HTML_MODE_COMPACT)
        } else {
            tv_tips.text = Html.fromHtml(getPayTips())
        }

        tv_title.text = title
        tv_coin_amount.text = "当前余额：$coinAmount" + "金币"
        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.data[position]
            AnalyticsTracker.instance.trackEvent(
                "charge_popup_select_item",
                mapOf(
                    "virtual_value" to info.totalAmount,
                    "value" to info.price?.toDouble(),
                    "item_id" to info.id,
                    "item_name" to info.title
                )
            )
            // Only a change of selection rebinds the list.
            if (position != adapter.selectedPosition) {
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }
        }
        button_close.setOnClickListener {
            AnalyticsTracker.instance.trackEvent("charge_popup_close", null)
            dismiss()
        }
        button_alipay.setOnClickListener {
            // Both pay buttons use whatever item is selected at click time.
            val item = adapter.getItem(adapter.selectedPosition)
            beginCheckout(item, WalletPlatform.ALIPAY)
        }
        button_wechat.setOnClickListener {
            val item = adapter.getItem(adapter.selectedPosition)
            beginCheckout(item, WalletPlatform.WECHAT)
        }
    }

    private fun beginCheckout(info: ChargeInfo, platform: WalletPlatform) {
        // The when covers both WalletPlatform values and turns them into the method label for
        // analytics.
        val method = when (platform) {
            WalletPlatform.ALIPAY -> "alipay"
            WalletPlatform.WECHAT -> "wechat"
        }
        AnalyticsTracker.instance.trackEvent(
            "begin_checkout",
            mapOf(
                "item_id" to info.id,
                "item_name" to info.title,
                "virtual_value" to info.totalAmount,
                "value" to info.price?.toDouble(),
                "method" to method,
                "item_id" to info.id,
                "item_name" to info.title
            )
        )
        // Called after the checkout event is logged.
        pay(info, platform)
    }
}
