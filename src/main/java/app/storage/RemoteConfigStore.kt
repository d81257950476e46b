/*
 * Exposes the multi-process remote-settings MMKV store, a shared SceneRepository, and the stored
 * minimum affinity, which defaults to 0.1.
 */
package app.storage

import app.data.remote.SceneRepository
import com.tencent.mmkv.MMKV

object RemoteConfigStore {
    val kv = MMKV.mmkvWithID("sanaig_remote", MMKV.MULTI_PROCESS_MODE)

    val sceneRepository = SceneRepository()

    val minAffinity: Float
        get() {
            return kv?.getFloat("kAVMinAffinity", 0.1f) ?: 0.1f
        }
}
