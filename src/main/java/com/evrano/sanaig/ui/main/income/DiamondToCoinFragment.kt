/*
 * Shows a diamond-to-coin exchange screen. A headline built from the "amount" argument is shown
 * large beside the diamond label, above a two-column grid of exchange options. The options come
 * from coinUseCase.getDiamondToCoinList on an io thread, are posted to viewModel.state, and the
 * state observer hands any list to the adapter. Tapping an option calls exchangeInfo with that
 * item and shows a toast with the result. Both subscriptions are disposed with the view model, and
 * page tracking starts in onResume and ends in onPause under the class's simple name.
 */
package com.evrano.sanaig.ui.main.income

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.autoDispose
import com.blankj.utilcode.util.ToastUtils
import com.evrano.sanaig.base.HiltInjectedFragment
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.evrano.sanaig.common.analytics.page.PageTracker
import com.evrano.sanaig.ui.main.income.adapter.DiamondToCoinAdapter
import com.evrano.sanaig.ui.main.income.adapter.DiamondToCoinItemDecoration
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.blankj.utilcode.util.SizeUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

@AndroidEntryPoint
class DiamondToCoinFragment : HiltInjectedFragment() {

    companion object {
        const val DEFAULT_INT = 0
    }

    private val titleView: TextView by lazy {
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerCustomView
            .findViewById(com.netease.yunxin.nertc.ui.R.id.tv_nav_title)
    }

    val viewModel: DiamondToCoinViewModel by viewModels()

    val adapter: DiamondToCoinAdapter by lazy { DiamondToCoinAdapter(R.layout.item_diamond_coin, mutableListOf()) }

    /**
     * Shown as-is when the fragment gets no "amount" argument.
     */
    private var amount: String = "0.0"

    override fun getLayoutId() = R.layout.fragment_diamond_to_coin

    override fun onPause() {
        super.onPause()
        PageTracker.onPageEnd(this.javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        PageTracker.onPageStart("DiamondToCoin", this.javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("amount")?.let { amount = it }
        requireView().findViewById<TextView>(R.id.tv_exchange_amount).let {
            val description = getString(R.string.diamond)
            val spannableString = SpannableString("$amount $description")
            // The first span covers only the amount and the second covers the space plus the
            // label; for amount "12.5" (length 4), characters 0 to 4 are 42sp and 4 to the end are
            // 12sp.
            spannableString.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(42f)), 0, amount.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(12f)), amount.length, spannableString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            it.text = spannableString
        }

        titleView.text = getString(R.string.wallet_diamond_coin)
        val manager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.rc_diamond_coin).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rc_diamond_coin)
            .addItemDecoration(DiamondToCoinItemDecoration())
        // The loading layout stays as the empty view until the first list is set on the adapter.
        adapter.setEmptyView(R.layout.layout_loading_view)
        requireView().findViewById<RecyclerView>(R.id.rc_diamond_coin).adapter = adapter
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).setListener { v, action, extra ->
            when (action) {
                CommonTitleBar.ACTION_LEFT_BUTTON -> {
                    activity?.finish()
                }
                CommonTitleBar.ACTION_SEARCH -> {}
                CommonTitleBar.ACTION_RIGHT_TEXT -> {}
                CommonTitleBar.ACTION_RIGHT_BUTTON -> {}
            }
        }

        // A successful exchange only shows a toast; the option list is not reloaded.
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.coinUseCase.exchangeInfo(adapter.getItem(position)).autoDispose(viewModel).subscribe({ ToastUtils.showShort(R.string.exchange_success) }, { ToastUtils.showShort(it.message) })
        }

        // An error state carries no list, so the adapter keeps its current rows or its loading
        // view.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state.list?.let { adapter.setNewData(it) }
        }
        showLoading()
        val model = viewModel
        // Starting from a single Unit on the io scheduler makes the getDiamondToCoinList call
        // inside flatMap run off the main thread, which is why the results are delivered with
        // postValue.
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .flatMap {
                model.coinUseCase.getDiamondToCoinList()
            }
            .autoDispose(model)
            .subscribe({
                model.state.postValue(DiamondToCoinViewState(list = it))
            }, {
                model.state.postValue(DiamondToCoinViewState(error = it))
            })
    }

}
