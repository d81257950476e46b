/*
 * A ConstraintLayout panel that shows gifts in pages, with a dot indicator, a coin balance and a
 * button that opens the coin home route. The constructor inflates the layout and creates the
 * adapter. When the view finishes inflating from XML, onFinishInflate looks up the children,
 * attaches the adapter and wires the button, so the lateinit views can be used only after that.
 * show gives the adapter the listener and the gift list, then asks GiftManager to refresh the
 * coins. updateCoinAmount writes a CoinSummary into the balance label.
 */
package com.netease.nim.uikit.business.session.gift

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.evrano.sanaig.library.model.CoinSummary
import com.google.android.material.tabs.TabLayout
import com.netease.nim.uikit.R
import com.alibaba.android.arouter.launcher.ARouter

class GiftPickerView : ConstraintLayout {
    private lateinit var tvTitle: TextView
    private lateinit var tvAmount: TextView
    private lateinit var buttonCoin: Button
    private lateinit var giftViewPager: ViewPager
    private lateinit var tabDot: TabLayout

    /**
     * Created once in the constructor, before any child view is looked up, so setupView can attach
     * it.
     */
    private val adapter: GiftPageAdapter

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.nim_gift_layout, this)
        adapter = GiftPageAdapter(context)
    }

    private fun bind() {
        // Opens the coin home page through the router
        buttonCoin.setOnClickListener {
            ARouter.getInstance().build("/app/coin/home").navigation()
        }
    }

    private fun setupView() {
        buttonCoin = findViewById(R.id.button_coin_action)
        tvTitle = findViewById(R.id.tv_gift_picker_title)
        tvAmount = findViewById(R.id.tv_coin_amount)
        giftViewPager = findViewById(R.id.gift_view_pager)
        tabDot = findViewById(R.id.gift_tab_dot)

        giftViewPager.adapter = adapter
        // With autoRefresh set to true, the dot tabs are rebuilt whenever the adapter's data
        // changes, so the dots track each new gift list.
        tabDot.setupWithViewPager(giftViewPager, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupView()
        bind()
    }

    fun show(
        listener: IGiftSelectedListener,
    ) {
        // Set before the data so pages built from the new list can report selections to this
        // listener.
        adapter.listener =
            listener
        adapter.setDataList(GiftManager.instance.giftList)

        GiftManager.instance.refreshCoinAmount()
    }

    @SuppressLint("SetTextI18n")
    fun updateCoinAmount(coinSummary: CoinSummary) {
        // Fixed prefix label followed directly by the total, for example totalAmount 120 gives the
        // prefix plus "120", with no separator.
        tvAmount.text = "金币${coinSummary.totalAmount}"
    }
}
