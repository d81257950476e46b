/*
 * Handles title bar clicks on the coin home page. Action 2 finishes the host activity, action 3
 * opens the history page through MyCoinActivity.switchFragment, and any other action is ignored.
 */
package app.inject.main.mycoin

import android.view.View
import com.evrano.sanaig.ui.main.mycoin.MyCoinActivity
import com.evrano.sanaig.ui.main.mycoin.MyCoinHistoryFragment
import com.evrano.sanaig.ui.main.mycoin.MyCoinHomeFragment
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

// 我的金币页面需要的点击事件
class HomeTitleBarListener constructor(
    private val fragment: MyCoinHomeFragment
) : CommonTitleBar.OnTitleBarListener {

    override fun onClicked(view: View?, action: Int, extra: String?) {
        when (action) {
            2 -> {
                fragment.activity?.finish()
            }
            3 -> {
                // Only a MyCoinActivity host can switch fragments; with no activity or a different
                // host, the click does nothing.
                if (fragment.activity != null && fragment.activity is MyCoinActivity) {
                    // Each click creates a new history fragment.
                    val historyFragment = MyCoinHistoryFragment()
                    (fragment.activity as MyCoinActivity).switchFragment(
                        historyFragment, "MyCoinHistory", true)
                }
            }
        }
    }
}
