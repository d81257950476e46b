/*
 * Shows the income summary screen. Three amount fields start as a 0.0 diamond span, the title bar
 * and exchange button get their handlers, and the view model's state is observed. loadIncome runs
 * a chain on the io scheduler: a not-loading check, a start step, the summary request, a mapping
 * to view state, a stop step and posting, each built from the view model. The load runs when the
 * view is created and again whenever the fragment is shown after being hidden.
 */
package com.evrano.sanaig.ui.main.income

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.chat.AmountSpanFactory
import app.income.IncomeHomePostStateFunction
import app.income.IncomeHomeStateMapper
import app.income.IncomeSummaryFunction
import app.income.IncomeSummaryObserver
import app.income.IncomeViewCallbacks
import app.income.InComeHomeTitleBarListener
import app.income.InComeWithDrawListConsumer
import app.income.LoadingStartConsumer
import app.income.LoadingStopConsumer
import app.income.NotLoadingPredicate
import autodispose2.autoDispose
import com.evrano.sanaig.R
import com.evrano.sanaig.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_income_home.*

@AndroidEntryPoint
class InComeHomeFragment : Hilt_InComeHomeFragment(), IncomeViewCallbacks {

    override fun getLayoutId(): Int = R.layout.fragment_income_home

    private val navTitle: TextView
        get() = titleBar.findViewById<TextView>(R.id.tv_nav_title)

    val viewModel: InComeHomeViewModel by viewModels()

    var currentAmount = "0.0"


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.instance.endPage(this::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackScreen("InComeHome", this::class.java.simpleName)
    }

    // All three IncomeViewCallbacks methods request the auth summary through loadSummary, whose
    // result reaches IncomeSummaryObserver via stateLiveData.
    override fun showLoading() {
        viewModel.loadSummary()
    }

    override fun hideLoading() {
        viewModel.loadSummary()
    }

    override fun showError() {
        viewModel.loadSummary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navTitle.text = getString(R.string.income_title)

        // The headline amount is built at size 42f, the two smaller figures below at 24f.
        tv_exchange_amount.text = AmountSpanFactory.buildAmountSpan(
            "0.0",
            getString(R.string.diamond),
            42f
        )

        tv_today_amount.text =
            AmountSpanFactory.buildAmountSpan("0.0", getString(R.string.diamond), 24f)

        tv_cannot_exchange_amount.text =
            AmountSpanFactory.buildAmountSpan("0.0", getString(R.string.diamond), 24f)

        titleBar.setListener(InComeHomeTitleBarListener(this))

        // The click subscription is bound to the fragment's scope provider, while the load chain
        // in loadIncome is bound to the view model instead.
        button_exchange.clicks()
            .autoDispose(scopeProvider())
            .subscribe(InComeWithDrawListConsumer(this))

        viewModel.stateLiveData.observe(viewLifecycleOwner, IncomeSummaryObserver(this))

        showLoadingDialog()
        loadIncome()
    }

    // Coming back from the withdrawal pages (or the history) shows the server's figures again.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadIncome()
    }

    private fun loadIncome() {
        val model = viewModel
        // Because of subscribeOn(io), the predicate, the start step and the request run off the
        // main thread; the stop step is a doOnNext, so it runs only when the mapper emits a state.
        Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .filter(NotLoadingPredicate(model))
            .doOnNext(LoadingStartConsumer(model))
            .flatMap(IncomeSummaryFunction(model))
            .map(IncomeHomeStateMapper)
            .doOnNext(LoadingStopConsumer(model))
            .autoDispose(model)
            .subscribe(IncomeHomePostStateFunction(model))
    }

}
