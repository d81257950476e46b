package unnamed

import app.storage.UserSession
import com.netease.nimlib.sdk.NIMClient
import io.reactivex.rxjava3.functions.Consumer

/** Settings switches: each stores its state under the key SettingActivity reads back. */
class SwitchChangeConsumer(private val key: String) : Consumer<Boolean> {
    override fun accept(checked: Boolean) {
        UserSession.kv?.putBoolean(key, checked)
        // The push switch also turns the IM's message notifications on or off.
        if (this === push) NIMClient.toggleNotification(checked)
    }

    companion object {
        val push = SwitchChangeConsumer("kNotification")
        val autoPlay = SwitchChangeConsumer("kAutoPlayAudio")
    }
}
