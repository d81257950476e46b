/*
 * Handles title bar clicks on the history page. For action 2, when hosted by a MyCoinActivity, it
 * pops the back stack and then shows the host's first fragment again.
 */
package app.inject.main.mycoin

import android.os.Handler
import android.os.Looper
import android.view.View
import com.evrano.sanaig.ui.main.mycoin.MyCoinActivity
import com.evrano.sanaig.ui.main.mycoin.MyCoinHistoryFragment
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

// 我的充值记录页面需要的点击事件
class HistoryTitleBarListener constructor(
    private val fragment: MyCoinHistoryFragment
) : CommonTitleBar.OnTitleBarListener {

    override fun onClicked(view: View?, action: Int, extra: String?) {
        when (action) {
            2 -> {
                if (fragment.activity != null && fragment.activity is MyCoinActivity) {
                    val fm = fragment.activity!!.supportFragmentManager
                    fm.popBackStack()
                    // popBackStack is asynchronous, so FragmentShowTask is posted to the main
                    // looper to run after the current click handling rather than inside it.
                    Handler(Looper.getMainLooper()).post(FragmentShowTask(fm))
                }
            }
        }
    }
}
