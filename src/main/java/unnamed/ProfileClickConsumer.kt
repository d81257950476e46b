package unnamed

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.evrano.sanaig.ui.main.income.InComeActivity
import com.evrano.sanaig.ui.main.profile.ProfileFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * The profile tab's two wallet entries: 0 = my coins (/app/coin/home), 1 = my income
 * (InComeActivity, which has no route).
 */
class ProfileClickConsumer(private val index: Int, private val fragment: ProfileFragment) : Consumer<Unit> {
    override fun accept(t: Unit) {
        when (index) {
            0 -> ARouter.getInstance().build("/app/coin/home").navigation()
            1 -> fragment.startActivity(
                Intent(fragment.requireContext(), InComeActivity::class.java)
            )
        }
    }
}
