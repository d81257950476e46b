/*
 * Renders the income page each time the view model publishes an InComeHomeViewState. It always
 * hides the loading indicator first, then either logs and toasts the error or fills in the
 * fragment's views. The summary sets three amount labels and the fragment's currentAmount. The
 * auth summary sets three verification rows: a verified row shows a status label, and an
 * unverified row gets a gray right arrow and a click listener.
 */
package app.income

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.evrano.sanaig.R
import com.evrano.sanaig.ui.main.income.InComeHomeFragment
import com.evrano.sanaig.ui.main.income.InComeHomeViewModel
import com.blankj.utilcode.util.ToastUtils
import app.chat.AmountSpanFactory

class IncomeSummaryObserver(private val fragment: InComeHomeFragment) : Observer<InComeHomeViewModel.InComeHomeViewState> {
    override fun onChanged(viewState: InComeHomeViewModel.InComeHomeViewState?) {
        // Runs before either branch, so the loading indicator is hidden on both success and error.
        fragment.dismissLoading()

        // The state must not be null; the !! throws if a null value is emitted.
        val error = viewState!!.error
        if (error != null) {
            // When an error is set, nothing else in the state is read, so the views keep their
            // previous content.
            timber.log.Timber.e(error)

            ToastUtils.showShort(error.message)
        } else {
            val incomeSummary = viewState.summary

            if (incomeSummary != null) {
                // Keeps the available balance on the fragment as well as showing it below.
                fragment.currentAmount = incomeSummary.getAvailableBalance()

                // All three amounts use the same span builder; the balance gets 42f as its last
                // argument and the other two get 24f.
                fragment.requireView()
                    .findViewById<TextView>(R.id.tv_exchange_amount)
                    .text = AmountSpanFactory.buildAmountSpan(incomeSummary.getAvailableBalance(), fragment.getString(R.string.diamond), 42f)

                // A null incomeToday, like a null frozenBalance below, is shown as "0.0" rather
                // than left blank.
                fragment.requireView()
                    .findViewById<TextView>(R.id.tv_today_amount)
                    .text = AmountSpanFactory.buildAmountSpan(incomeSummary.incomeToday ?: "0.0", fragment.getString(R.string.diamond), 24f)

                fragment.requireView()
                    .findViewById<TextView>(R.id.tv_cannot_exchange_amount)
                    .text = AmountSpanFactory.buildAmountSpan(incomeSummary.frozenBalance ?: "0.0", fragment.getString(R.string.diamond), 24f)
            }

            // Read even when summary is null, because the two parts of the state are handled
            // independently.
            val authSummary = viewState.authSummary

            if (authSummary != null) {
                // 真人认证信息
                if (authSummary.realPeopleAuth) {
                    // Verified: the status label is shown, and passing 0 as the end drawable drops
                    // the trailing arrow.
                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_real_people_status)
                        .visibility = View.VISIBLE

                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_real_people)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_real_people_auth, 0, 0, 0)
                } else {
                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_real_people_status)
                        .visibility = View.GONE

                    // Unverified: the end drawable becomes the gray arrow next to the row's icon.
                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_real_people)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_real_people_auth, 0, R.drawable.ic_arrow_right_gray, 0)

                    // A listener is attached only in this unverified branch.
                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_real_people)
                        .setOnClickListener(RealPeopleClickListener(fragment))
                }

                // 实名认证信息
                val isRealNameAuth = authSummary.realNameAuth
                val realName = authSummary.realName

                // Follows the real-people pattern, except that the verified row also shows the
                // real name.
                if (isRealNameAuth) {
                    // With a null realName, the label is still made visible but keeps whatever
                    // text it had before.
                    if (realName != null) {
                        fragment.requireView()
                            .findViewById<TextView>(R.id.tv_real_name_status)
                            .text = realName
                    }
                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_real_name_status)
                        .visibility = View.VISIBLE

                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_real_name)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_real_name_auth, 0, 0, 0)
                } else {
                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_real_name_status)
                        .visibility = View.GONE

                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_real_name)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_real_name_auth, 0, R.drawable.ic_arrow_right_gray, 0)

                    // RealNameClickListener2 calls InComeActivity.navigateRealName(fragment) when
                    // the host is that activity.
                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_real_name)
                        .setOnClickListener(RealNameClickListener2(fragment))
                }

                // 绑定支付宝信息
                val isAlipayAuth = authSummary.alipayAuth
                val aliPayNickName = authSummary.aliPayNickName

                // The Alipay row follows the same rules, and its verified status text is the
                // Alipay nickname.
                if (isAlipayAuth) {
                    // A null nickname leaves the previous text in place while the label still
                    // becomes visible.
                    if (aliPayNickName != null) {
                        fragment.requireView()
                            .findViewById<TextView>(R.id.tv_bind_alipay_status)
                            .text = aliPayNickName
                    }
                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_bind_alipay_status)
                        .visibility = View.VISIBLE

                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_bind_alipay)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_alipay_auth, 0, 0, 0)
                } else {
                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_bind_alipay_status)
                        .visibility = View.GONE

                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_bind_alipay)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_alipay_auth, 0, R.drawable.ic_arrow_right_gray, 0)

                    // BindAlipayClickListener2 forwards taps to
                    // InComeActivity.navigateAlipay(fragment).
                    fragment.requireView()
                        .findViewById<TextView>(R.id.tv_bind_alipay)
                        .setOnClickListener(BindAlipayClickListener2(fragment))
                }
            }
        }
    }
}
