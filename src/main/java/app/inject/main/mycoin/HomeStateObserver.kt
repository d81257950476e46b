/*
 * Renders each MyCoinViewState on the home fragment after hiding the loading indicator. The
 * balance, the recharge list and the footer are each updated only when their part of the state is
 * non-null.
 */
package app.inject.main.mycoin

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.mycoin.MyCoinHomeFragment
import com.blankj.utilcode.util.ToastUtils

class HomeStateObserver(val fragment: MyCoinHomeFragment) : Observer<MyCoinViewState> {
    override fun onChanged(state: MyCoinViewState) {
        fragment.dismissLoading()
        // Returning here means a state that has both an error and data shows only the toast.
        state.error?.let {
            com.elvishew.xlog.XLog.e(it)
            ToastUtils.showShort(it.message)
            return
        }
        state.coinSummary?.let {
            // The text is the amount, a space, then the coin label. For amount "120" the span 0..3
            // is 42sp and 3..end is 12sp, so the space and label render small.
            fragment.requireView().findViewById<TextView>(R.id.tv_mycoin_balance).text = SpannableString("${it.totalAmount} ${fragment.getString(R.string.coin)}").apply {
                // Sizes are given in sp and converted to pixels
                setSpan(AbsoluteSizeSpan((Resources.getSystem().displayMetrics.scaledDensity * 42.0f + 0.5f).toInt()), 0, it.totalAmount?.length ?: 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                // A null totalAmount shows as "null" in the text while both spans start at 0, so
                // the whole string gets 12sp.
                setSpan(AbsoluteSizeSpan((Resources.getSystem().displayMetrics.scaledDensity * 12.0f + 0.5f).toInt()), it.totalAmount?.length ?: 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        // Replaces the adapter data instead of appending to it, then shows the footer.
        state.chargeList?.let {
            fragment.rechargeAdapter.data.clear()
            fragment.rechargeAdapter.addData(it)
            fragment.footerView.visibility = View.VISIBLE
        }
    }
}
