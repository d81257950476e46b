/*
 * Persists a received remote configuration into the shared remote MMKV store, where
 * RemoteConfigStore reads values such as the minimum affinity.
 */
package app.storage

import com.evrano.sanaig.library.model.RemoteConfig
import io.reactivex.rxjava3.functions.Consumer

object RemoteConfigConsumer : Consumer<RemoteConfig> {
    override fun accept(it: RemoteConfig) {
        val kv = RemoteConfigStore.kv

        // The welcome-card flag is written on every call. The other fields are written only when
        // present.
        kv?.putBoolean("kWelcomeCard", it.enableWelcomeCard)

        it.messageCoin?.let {
            // Blank coin strings are skipped, so any previously stored value stays in place.
            if (!it.isBlank()) {
                kv?.putString("kMessageCoin", it)
            }
        }

        it.imageCoin?.let {
            if (!it.isBlank()) {
                kv?.putString("kImageCoin", it)
            }
        }

        it.videoCallCoin?.let {
            if (!it.isBlank()) {
                kv?.putString("kVideoCallCoin", it)
            }
        }

        it.audioCallCoin?.let {
            if (!it.isBlank()) {
                kv?.putString("kAudioCoin", it)
            }
        }

        it.femaleAVCallDuration?.let {
            kv?.putLong("kFemaleAVDuration", it)
        }

        // Read back by RemoteConfigStore.minAffinity, which falls back to 0.1 when nothing was
        // stored.
        it.avMinAffinity?.let {
            kv?.putFloat("kAVMinAffinity", it)
        }
    }
}
