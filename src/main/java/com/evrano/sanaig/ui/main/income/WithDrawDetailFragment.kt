/*
 * Shows the details of one withdrawal, passed in as the "info" argument, and loads the user's auth
 * summary through WithDrawDetailViewModel. The amount is drawn as a large number followed by a
 * small unit label. The title bar and the confirm button get listeners built from this fragment,
 * and WithDrawDetailObserver receives each viewState update while the view exists. The loading
 * dialog is shown before the first load, and each IncomeViewCallbacks method starts another load.
 */
package com.evrano.sanaig.ui.main.income

import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.income.IncomeViewCallbacks
import app.income.WithDrawConfirmClickListener
import app.income.WithDrawDetailObserver
import app.income.WithDrawDetailTitleListener
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.WithDrawInfo
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WithDrawDetailFragment : Hilt_WithDrawDetailFragment(),
        IncomeViewCallbacks {

    /**
     * Looked up in the current view on each read, which must come while the view exists since
     * requireView() throws otherwise.
     */
    private val navTitle: TextView
        get() = requireView().findViewById<CommonTitleBar>(R.id.titleBar)
                .findViewById<TextView>(com.netease.yunxin.nertc.ui.R.id.tv_nav_title)

    /**
     * Set from the "info" argument in onViewCreated. It stays null when that argument is absent,
     * and the amount then shows as "0".
     */
    var withDrawInfo: WithDrawInfo? = null

    val viewModel by viewModels<WithDrawDetailViewModel>()

    override fun getLayoutId() = R.layout.fragment_with_draw_detail

    override fun showLoading() {
        viewModel.loadAuthSummary()
    }

    override fun hideLoading() {
        viewModel.loadAuthSummary()
    }

    override fun showError() {
        viewModel.loadAuthSummary()
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.instance.endPage(javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackScreen("WithDrawDetail", javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<WithDrawInfo>("info")?.let {
            withDrawInfo = it
        }
        navTitle.text = getString(R.string.with_draw_detail)
        requireView().findViewById<TextView>(R.id.tv_exchange_amount).apply {
            // The span bounds come from amount.length. For "12.5", the large span covers 0 until
            // 4, and the small span runs from 4 to the end, so it covers the space and the unit.
            val amount = withDrawInfo?.amount ?: "0"
            // Large amount (42sp) followed by a small unit label (12sp)
            text = SpannableString("$amount \u5143").apply {
                // The size in pixels comes from the system's scaled density and is rounded to the
                // nearest pixel. At a density of 2.625, 2.625 × 42 + 0.5 = 110.75, which truncates
                // to 110.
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

        requireView().findViewById<CommonTitleBar>(R.id.titleBar).setListener(
                WithDrawDetailTitleListener(this)
        )
        requireView().findViewById<Button>(R.id.button_action).setOnClickListener(
                WithDrawConfirmClickListener(this)
        )
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed, not
        // when the fragment is.
        viewModel.viewState.observe(
                viewLifecycleOwner,
                WithDrawDetailObserver(this)
        )
        showLoadingDialog()
        viewModel.loadAuthSummary()

    }


}
