/*
 * Renders each withdraw detail state onto the detail fragment's views. It dismisses the loading
 * dialog and toasts any error. When an auth summary is present, it updates three rows (real
 * people, real name and Alipay binding). Each row is shown either as done, with its status visible
 * and no arrow, or as pending, with its status hidden, a trailing arrow and a click listener that
 * starts that step. The action button is enabled only when all three are done, and a success state
 * opens the result screen through the host InComeActivity.
 */
package app.income

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.income.WithDrawDetailFragment
import com.evrano.sanaig.ui.main.income.WithDrawResultFragment
import com.blankj.utilcode.util.ToastUtils

class WithDrawDetailObserver(private val fragment: WithDrawDetailFragment) :
		Observer<WithDrawDetailViewState> {
	
	override fun onChanged(state: WithDrawDetailViewState) {
		fragment.dismissLoading()
		// Error, summary and success are checked independently, so a single state could toast,
		// redraw and navigate at once. The error and success consumers here each post only one of
		// them.
		if (state.error != null)
			ToastUtils.showShort(state.error.message)
		if (state.authSummary != null) {
			val summary = state.authSummary
			val real = summary.realPeopleAuth
			// Done rows keep only the leading icon; passing 0 as the end drawable removes the
			// arrow that pending rows show.
			if (real) {
				(fragment.requireView().findViewById<View>(R.id.tv_real_people_status) as TextView).visibility =
						View.VISIBLE
				(fragment.requireView().findViewById<View>(R.id.tv_real_people) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
						R.drawable.ic_real_people_auth,
						0,
						0,
						0
				)
			} else {
				(fragment.requireView().findViewById<View>(R.id.tv_real_people_status) as TextView).visibility =
						View.GONE
				(fragment.requireView().findViewById<View>(R.id.tv_real_people) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
						R.drawable.ic_real_people_auth,
						0,
						R.drawable.ic_arrow_right_gray,
						0
				)
				(fragment.requireView().findViewById<View>(R.id.tv_real_people) as TextView)
						.setOnClickListener(RealPeopleClickListener(fragment))
			}
			val realName = summary.realNameAuth
			val realNameStr = summary.realName
			if (realName) {
				// A null realName leaves the status view's previous text in place, yet the view is
				// still made visible.
				if (realNameStr != null)
					(fragment.requireView().findViewById<View>(R.id.tv_real_name_status) as TextView).text =
							realNameStr
				(fragment.requireView().findViewById<View>(R.id.tv_real_name_status) as TextView).visibility =
						View.VISIBLE
				(fragment.requireView().findViewById<View>(R.id.tv_real_name) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
						R.drawable.ic_real_name_auth,
						0,
						0,
						0
				)
			} else {
				(fragment.requireView().findViewById<View>(R.id.tv_real_name_status) as TextView).visibility =
						View.GONE
				(fragment.requireView().findViewById<View>(R.id.tv_real_name) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
						R.drawable.ic_real_name_auth,
						0,
						R.drawable.ic_arrow_right_gray,
						0
				)
				(fragment.requireView().findViewById<View>(R.id.tv_real_name) as TextView)
						.setOnClickListener(RealNameClickListener(fragment))
			}
			
			val alipayOk = summary.alipayAuth
			val alipayId = summary.aliPayNickName
			if (alipayOk) {
				// Same rule as the real-name row: a null nickname keeps the status view's previous
				// text.
				if (alipayId != null)
					(fragment.requireView().findViewById<View>(R.id.tv_bind_alipay_status) as TextView).text =
							alipayId
				(fragment.requireView().findViewById<View>(R.id.tv_bind_alipay_status) as TextView).visibility =
						View.VISIBLE
				(fragment.requireView().findViewById<View>(R.id.tv_bind_alipay) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
						R.drawable.ic_alipay_auth,
						0,
						0,
						0
				)
			} else {
				(fragment.requireView().findViewById<View>(R.id.tv_bind_alipay_status) as TextView).visibility =
						View.GONE
				(fragment.requireView().findViewById<View>(R.id.tv_bind_alipay) as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
						R.drawable.ic_alipay_auth,
						0,
						R.drawable.ic_arrow_right_gray,
						0
				)
				
				(fragment.requireView().findViewById<View>(R.id.tv_bind_alipay) as TextView)
						.setOnClickListener(AlipayBindClickListener(fragment))
			}
			
			// Example: with realPeopleAuth true, realNameAuth true and alipayAuth false, this is
			// false, so the button is disabled and the tip under it is shown.
			val enable = summary.realPeopleAuth && summary.realNameAuth && summary.alipayAuth
			
			(fragment.requireView().findViewById<View>(R.id.button_action) as Button).isEnabled = enable
			if (enable) {
				(fragment.requireView().findViewById<View>(R.id.tv_button_unable_tip) as TextView).visibility =
						View.GONE
			} else
				(fragment.requireView().findViewById<View>(R.id.tv_button_unable_tip) as TextView).visibility =
						View.VISIBLE
		}
		
		// Success states come from WithDrawDetailSuccessConsumer without a summary, so for them
		// only the loading dismissal and this branch take effect.
		if (state.success) {
			val activity = fragment.activity
			if (activity is InComeActivity) {
				val success = WithDrawResultFragment()
				activity.showFragment(
						success,
						"WithDrawResult",
						true
				)
			}
		}
	}
}
