/*
 * Shows the coin recharge screen as a list of charge items with a footer and a title bar, and
 * connects the view model's payment streams and payState LiveData to the views. onViewCreated
 * attaches the adapter and footer, subscribes to both payment subjects for the view's lifetime and
 * observes payState. It then starts one background load whose result is handed back to the view
 * model. Screen analytics open in onResume and close in onPause.
 */
package com.evrano.sanaig.ui.main.mycoin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.inject.main.mycoin.ActionConsumer2
import app.inject.main.mycoin.AlipayPayConsumer
import app.inject.main.mycoin.ChargeItemClickListener
import app.inject.main.mycoin.ClearLoadingConsumer
import app.inject.main.mycoin.HomeStateObserver
import app.inject.main.mycoin.HomeTitleBarListener
import app.inject.main.mycoin.LoadCoinDataFunction
import app.inject.main.mycoin.MarkBusyConsumer
import app.inject.main.mycoin.NotBusyPredicate
import app.inject.main.mycoin.PostStateReference
import app.inject.main.mycoin.ToViewStateFunction
import app.inject.main.mycoin.WechatPayConsumer
import app.analytics.AnalyticsTracker
import autodispose2.autoDispose
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.mycoin.adapter.ReChargeAdapter
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

@AndroidEntryPoint
class MyCoinHomeFragment : Hilt_MyCoinHomeFragment() {
    val viewModel: MyCoinViewModel by viewModels()

    /**
     * Lazy caches one adapter for the fragment's whole life, so a recreated view reuses it.
     */
    val rechargeAdapter by lazy { ReChargeAdapter(R.layout.item_my_coin_charge, ArrayList()) }

    /**
     * Read only while the view exists, since requireView throws otherwise.
     */
    private val navTitleView: TextView
        get() = requireView().findViewById<CommonTitleBar>(R.id.titleBar)
            .findViewById<TextView>(com.netease.yunxin.nertc.ui.R.id.tv_nav_title)
    /**
     * Inflated against the list with attachToRoot false, so it gets the list's layout params
     * without being attached; if first read before the view exists, the parent is null.
     */
    val footerView by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.footer_my_coin, view?.findViewById<RecyclerView>(R.id.rc_charge), false)
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_coin_home

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navTitleView.text = getString(R.string.my_coin_title)
        requireView().findViewById<RecyclerView>(R.id.rc_charge).adapter = rechargeAdapter
        // INVISIBLE, unlike GONE, keeps the footer's space in the list.
        footerView.visibility = View.INVISIBLE
        rechargeAdapter.addFooterView(footerView)
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).setListener(HomeTitleBarListener(this))
        // Bound to viewScope, and PublishSubject does not replay, so responses emitted while no
        // view exists are lost.
        viewModel.alipaySubject
            .autoDispose(viewScope)
            .subscribe(AlipayPayConsumer(this))
        viewModel.wechatSubject
            .autoDispose(viewScope)
            .subscribe(WechatPayConsumer)
        rechargeAdapter.setOnItemClickListener(ChargeItemClickListener(this))
        viewModel.payState.observe(viewLifecycleOwner, HomeStateObserver(this))

        showLoading()
        val model = viewModel
        // Disposed with the view model rather than the view, so the load outlives a view rebuild;
        // if the filter drops the single Unit, nothing downstream runs.
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .filter(NotBusyPredicate(model))
            .doOnNext(MarkBusyConsumer(model))
            .flatMap(LoadCoinDataFunction(model))
            .map(ToViewStateFunction)
            .doOnNext(ClearLoadingConsumer(model))
            .autoDispose(model)
            .subscribe(ActionConsumer2(PostStateReference(model)))
    }

    override fun onResume() {
        super.onResume()
        // Paired with endPage in onPause under the same simple class name.
        AnalyticsTracker.instance.trackScreen(
            "CoinHome", MyCoinHomeFragment::class.java.simpleName
        )
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.instance.endPage(MyCoinHomeFragment::class.java.simpleName)
    }
}
