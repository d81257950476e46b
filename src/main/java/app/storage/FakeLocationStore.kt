package app.storage

import b0.a.a
import com.evrano.sanaig.library.model.SLocation
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV

object FakeLocationStore {

    /**
     * Parsed lazily and cached. Once non-null it is never reread, so later writes from other
     * processes go unseen. An empty or unparsable entry yields null and is retried on the next
     * read.
     */
    var fakeLocation: SLocation? = null
        get() {
            if (field != null) {
                return field
            }
            try {
                val locationStr = kv?.decodeString("kFakeLocation", "") ?: ""
                if (locationStr.isEmpty()) {
                    return null
                }
                field = GsonUtils.getGson().fromJson(locationStr, SLocation::class.java)
            } catch (e: Exception) {
                a.c(e)
            }
            return field
        }
        private set

    private val kv = MMKV.mmkvWithID("sanaig_dev", MMKV.MULTI_PROCESS_MODE)

    val isDev: Boolean
        get() {
            return kv?.a("kIsDev") ?: false
        }
}
