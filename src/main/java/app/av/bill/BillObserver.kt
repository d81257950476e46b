/*
 * Renders each bill view state onto the bill activity. The loading flag shows or hides the
 * activity's loading indicator. An error shows a toast and swaps the content layout for the error
 * layout. Without an error, the content layout is shown. If a bill is present, its income,
 * duration, per-minute income and total are written into text views, and a warning tip is revealed
 * for any status other than OK.
 */
package app.av.bill

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.charge.util.DurationFormat
import com.evrano.sanaig.R
import com.evrano.sanaig.library.model.G2BillStatus
import com.evrano.sanaig.ui.av.AVBillActivity
import com.blankj.utilcode.util.ToastUtils

class BillObserver<T>(private val activity: AVBillActivity) : Observer<AVBillViewState> {
  override fun onChanged(lceState: AVBillViewState) {
    if (lceState.isLoading) {
      activity.showLoading()
    } else {
      activity.hideLoading()
    }
    if (lceState.error != null) {
      ToastUtils.showShort(lceState.error.message)
      val errorLayout = activity.findViewById<View>(R.id.fl_error) as FrameLayout
      errorLayout.visibility = View.VISIBLE
      val contentLayout = activity.findViewById<View>(R.id.ll_normal) as ConstraintLayout
      contentLayout.visibility = View.GONE
    } else {
      val errorLayout = activity.findViewById<View>(R.id.fl_error) as FrameLayout
      errorLayout.visibility = View.GONE
      val contentLayout = activity.findViewById<View>(R.id.ll_normal) as ConstraintLayout
      contentLayout.visibility = View.VISIBLE
      val billInfo = lceState.billInfo
      if (billInfo != null) {
        val billAmountView = activity.findViewById<View>(R.id.tv_bill_amount) as TextView
        // A null income becomes an empty string, so the large-size span below then covers zero
        // characters.
        val amount = billInfo.income.orEmpty()
        val desc = activity.getString(R.string.diamond)
        val ssb = SpannableString("$amount $desc")
        // Converts 42 sp to pixels with the system display's scaled density and rounding: at
        // density 2.0, 84.5 truncates to 84 px.
        ssb.setSpan(AbsoluteSizeSpan((Resources.getSystem().displayMetrics.scaledDensity * 42f + 0.5f).toInt()),
            0, amount.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // The 12 sp span covers the space and unit label after the amount; an amount "150" gives
        // indices 3 to the end.
        ssb.setSpan(AbsoluteSizeSpan((Resources.getSystem().displayMetrics.scaledDensity * 12f + 0.5f).toInt()),
            amount.length, ssb.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        billAmountView.text = ssb
        val durationView = activity.findViewById<View>(R.id.tv_call_duration) as TextView
        durationView.text = DurationFormat.formatDuration(billInfo.duration)
        val perMinPriceView = activity.findViewById<View>(R.id.tv_call_per_min) as TextView
        perMinPriceView.text = "${billInfo.perMinIncome} ${activity.getString(R.string.diamond)}"
        val totalIncomeView = activity.findViewById<View>(R.id.tv_call_total_income) as TextView
        totalIncomeView.text = "${billInfo.income} ${activity.getString(R.string.diamond)}"

        // The tip is only made visible here and is never hidden again by this observer.
        if (billInfo.status != G2BillStatus.OK.value) {
          val  tipView = activity.findViewById<View>(R.id.tv_error_tip) as TextView
          tipView.visibility = View.VISIBLE
        }
      }
    }
  }
}
