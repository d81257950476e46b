package app.login.bridge

import com.evrano.sanaig.ui.login.LoginActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Resets the login flow of the activity on each event.
 */
class LoginFinishConsumer(
    private val activity: LoginActivity
) : Consumer<Any> {
    override fun accept(aVoid: Any) {
        LoginActivity.reset(activity)
    }
}
