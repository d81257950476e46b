/*
 * Supplies a configured location, read as JSON from a multi-process MMKV store or else from a
 * system property, and a developer flag from the same store. After the first successful parse, the
 * location is cached in the backing field, so later reads skip storage.
 */
package app.storage

import com.evrano.sanaig.library.model.SLocation
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import timber.log.Timber

object FakeLocationStore {

    var fakeLocation: SLocation? = null
        get() {
            if (field != null) {
                return field
            }
            try {
                // Where no fix can be taken (e.g. on a JVM), the property sanaig.fake.location
                // ({"latitude":..,"longitude":..}) stands in for the stored entry.
                val locationStr = kv?.decodeString("kFakeLocation", null) ?: System.getProperty("sanaig.fake.location", "")
                // An empty value returns null without caching, so every later read checks storage
                // again.
                if (locationStr.isEmpty()) {
                    return null
                }
                field = GsonUtils.getGson().fromJson(locationStr, SLocation::class.java)
            } catch (e: Exception) {
                // Malformed JSON is logged and leaves the field null.
                Timber.e(e)
            }
            return field
        }
        private set

    private val kv = MMKV.mmkvWithID("sanaig_dev", MMKV.MULTI_PROCESS_MODE)

    val isDev: Boolean
        get() {
            // False when the store is unavailable or the key was never written.
            return kv?.decodeBool("kIsDev") ?: false
        }
}
