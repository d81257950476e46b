/*
 * Lists withdrawal options in a two-column grid beneath the balance passed in as the "amount"
 * argument. The balance is shown as a large number followed by a small currency label. The fetch
 * starts on an IO thread through WithDrawListMapper and hands results and errors to consumers
 * built from WithDrawListViewModel. WithDrawListObserver observes that view model's viewState for
 * as long as the view exists. Item clicks and title bar events go to listeners built from this
 * fragment.
 */
package com.evrano.sanaig.ui.main.income

import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.income.WithDrawErrorConsumer
import app.income.WithDrawListConsumer
import app.income.WithDrawListItemClickListener
import app.income.WithDrawListMapper
import app.income.WithDrawListObserver
import app.income.WithDrawListTitleBarListener
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.income.adapter.WithDrawItemDecoration
import com.evrano.sanaig.ui.main.income.adapter.WithDrawListAdapter
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint
import autodispose2.autoDispose
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

@AndroidEntryPoint
class WithDrawListFragment : Hilt_WithDrawListFragment() {

    private val navTitle: TextView
        get() = requireView().findViewById<CommonTitleBar>(R.id.titleBar)
                .findViewById<TextView>(com.netease.yunxin.nertc.ui.R.id.tv_nav_title)

    private val viewModel by viewModels<WithDrawListViewModel>()
    override fun getLayoutId() = R.layout.fragment_with_draw_list
    /**
     * Created on first access with an empty list. It is held by the fragment rather than the view,
     * so the same instance is reattached if the view is recreated.
     */
    val adapter by lazy {
        WithDrawListAdapter(R.layout.item_with_draw_info, mutableListOf())
    }

    /**
     * Replaced by the "amount" argument when one is present. Its length sets where the large span
     * ends and the small currency span begins.
     */
    private var amount: String = "0.0"

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.instance.endPage(javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackScreen("WithDrawList", javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("amount")?.let {
            amount = it
        }
        requireView().findViewById<TextView>(R.id.tv_exchange_amount).apply {
            val currency = getString(R.string.diamond)
            // Large amount (42sp) followed by a small unit label (12sp)
            text = SpannableString("$amount $currency").apply {
                setSpan(
                        AbsoluteSizeSpan((Resources.getSystem().displayMetrics.scaledDensity * 42f + 0.5f).toInt()),
                        0, amount.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                setSpan(
                        AbsoluteSizeSpan((Resources.getSystem().displayMetrics.scaledDensity * 12f + 0.5f).toInt()),
                        amount.length, this.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        navTitle.text = getString(R.string.with_draw_list)

        requireView().findViewById<RecyclerView>(R.id.rc_withdraw).apply {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                    WithDrawItemDecoration()
            )
            // Qualified with this@WithDrawListFragment because inside apply the bare name adapter
            // refers to the RecyclerView's own property. The empty layout shows while the list has
            // no items.
            this@WithDrawListFragment.adapter.setEmptyView(R.layout.layout_empty)
            adapter = this@WithDrawListFragment.adapter
        }
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).setListener(
                WithDrawListTitleBarListener(this)
        )
        adapter.setOnItemClickListener(
                WithDrawListItemClickListener(this)
        )
        viewModel.viewState.observe(
                viewLifecycleOwner,
                WithDrawListObserver(this)
        )
        // just(Unit) emits once, so the flatMap runs WithDrawListMapper a single time and its
        // Int.MAX_VALUE concurrency limit has no effect. With delayErrors set to false, the first
        // error passes straight to the error consumer. autoDispose follows the view model's scope,
        // not the view's.
        showLoadingDialog()
        // Fetch the withdraw options, disposed with the view model's scope
        Observable.just(Unit).subscribeOn(Schedulers.io())
                .flatMap(WithDrawListMapper(viewModel), false, Int.MAX_VALUE)
                .autoDispose(viewModel)
                .subscribe(
                        WithDrawListConsumer(viewModel),
                        WithDrawErrorConsumer(viewModel)
                )
    }
}
