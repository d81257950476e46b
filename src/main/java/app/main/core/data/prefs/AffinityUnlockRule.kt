package app.main.core.data.prefs

import app.storage.RemoteConfigStore

/**
 * Limits on changing one user's special unlock affinity, and the store of the remote flags the
 * unlock dialog reads (kShowFemaleAffinityTip; unset reads as false).
 */
object AffinityUnlockRule {
    val mmkv = RemoteConfigStore.kv

    fun maxChanges(): Int = 3

    fun cooldownDays(): Int = 7
}
