/*
 * Completes the splash policy step. A decline only adds a toast; in both cases the completion
 * event is posted and the activity continues through onPolicyCompleted.
 */
package app.splash

import com.evrano.sanaig.ui.splash.SplashActivity
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

import io.reactivex.rxjava3.functions.Consumer
import com.evrano.sanaig.R

class PolicyConsentConsumer(
    private val activity: SplashActivity
) : Consumer<Boolean> {

    override fun accept(isActionConfirm: Boolean) {
        if (!isActionConfirm) {
            ToastUtils.showShort(R.string.policy_declined)
        }

        LiveEventBus
            .get<Any>("PolicyCompletedEvent")
            .post("")

        activity.onPolicyCompleted()
    }
}
