/*
 * Keeps the signed-in user's session state in a multi-process MMKV store. Object-valued properties
 * are stored as JSON strings; they are parsed on first read and cached in their backing fields,
 * and their setters update the cache and the store together, with an empty string meaning cleared.
 * User info changes are also pushed through a BehaviorSubject exposed as a Flowable. Derived
 * values such as uid, gender, imId and the verification flags are all computed from that cached
 * user info.
 */
package app.storage

import timber.log.Timber
import com.evrano.sanaig.library.model.Gender
import com.evrano.sanaig.library.model.SLocation
import com.evrano.sanaig.library.model.User
import com.evrano.sanaig.library.model.UserInfo
import com.evrano.sanaig.library.model.UserWechatInfo
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.subjects.BehaviorSubject

object UserSession {
    val kv = MMKV.mmkvWithID("sanaig", MMKV.MULTI_PROCESS_MODE)

    var userInfo: UserInfo? = null
        get() {
            if (field != null) {
                return field
            }
            try {
                val userInfoStr = kv?.decodeString("kUserInfo", "") ?: ""
                // Nothing is cached for an empty entry, so each read retries the store until a
                // value appears.
                if (userInfoStr.isEmpty()) {
                    return null
                }
                field = GsonUtils.getGson()
                    .fromJson(userInfoStr, UserInfo::class.java)
                // Emits the first loaded user, so subscribers receive it even if the setter never
                // ran.
                userInfoSubject.onNext(field?.user)
            } catch (e: Exception) {
                Timber.e(e)
            }
            return field
        }
        set(value) {
            field = value

            // Setting null clears the cache and the stored JSON but emits nothing, so subscribers
            // keep the last user.
            if (value != null) {
                userInfoSubject.onNext(value.user)
            }
            kv?.encode(
                "kUserInfo",
                if (value != null) GsonUtils.toJson(value) else ""
            )
        }

    private val userInfoSubject = BehaviorSubject.create<User?>()

    /**
     * The BehaviorSubject replays the latest user to each new subscriber, and LATEST keeps only
     * the newest user for a slow consumer.
     */
    val userInfoObservable = userInfoSubject.toFlowable(BackpressureStrategy.LATEST)

    var location: SLocation? = null
        get() {
            if (field != null) {
                return field
            }
            try {
                val locationStr = kv?.decodeString("kLocation", "") ?: ""
                // As with userInfo, an empty entry returns null uncached and bad JSON is only
                // logged.
                if (locationStr.isEmpty()) {
                    return null
                }
                val gson = GsonUtils.getGson()
                field = gson.fromJson(locationStr, SLocation::class.java)
            } catch (e: Exception) {
                Timber.e(e)
            }
            return field
        }
        set(value) {
            field = value
            // A null value is stored as an empty string, which the getter reads back as no
            // location.
            kv?.encode(
                "kLocation",
                if (value != null) GsonUtils.toJson(value) else ""
            )
        }

    /**
     * Uses the same lazy JSON cache as location, under its own key.
     */
    var homeTownLocation: SLocation? = null
        get() {
            if (field != null) {
                return field
            }
            try {
                val locationStr = kv?.decodeString("kHomeTownLocation", "") ?: ""
                if (locationStr.isEmpty()) {
                    return null
                }
                field = GsonUtils.getGson()
                    .fromJson(locationStr, SLocation::class.java)
            } catch (e: Exception) {
                Timber.e(e)
            }
            return field
        }
        set(value) {
            field = value
            kv?.encode(
                "kHomeTownLocation",
                if (value != null) GsonUtils.toJson(value) else ""
            )
        }

    /** The own WeChat id and unlock affinity as the server last gave them, kept per user. */
    fun getWechatInfo(): UserWechatInfo? =
        kv?.decodeString("kWechatInfo_$uid", "")?.takeIf { it.isNotEmpty() }?.let { GsonUtils.fromJson(it, UserWechatInfo::class.java) }

    fun setWechatInfo(info: UserWechatInfo?) {
        // The key includes uid, so with no user loaded this writes under the bare kWechatInfo_
        // key. Null stores an empty string, which getWechatInfo returns as null.
        kv?.encode("kWechatInfo_$uid", if (info != null) GsonUtils.toJson(info) else "")
    }

    var isPolicyAgreed: Boolean
        get() {
            return kv?.getBoolean("kPolicyAgreed", false) ?: false
        }
        set(value) {
            kv?.putBoolean("kPolicyAgreed", value)
        }

    var isShowNewUserPage: Boolean
        get() {
            return kv?.getBoolean("kShowNewUserPage", false) ?: false
        }
        set(value) {
            kv?.putBoolean("kShowNewUserPage", value)
        }

    /**
     * Any exception from the store is swallowed and an empty string is returned; AuthInterceptor
     * then sends no Authorization header.
     */
    val accessToken: String
        get() {
            var token: String? = ""
            try {
                token = kv?.decodeString("kAccessToken", "")
            } catch (e: Exception) {
            }
            return token ?: ""
        }

    var city: String
        get() {
            return kv?.getString("kCity", "") ?: ""
        }
        set(value) {
            kv?.putString("kCity", value)
        }

    /**
     * Uses the same empty-on-failure read as accessToken.
     */
    val imToken: String
        get() {
            var token: String? = ""
            try {
                token = kv?.decodeString("kImToken", "")
            } catch (e: Exception) {
            }
            return token ?: ""
        }

    val imId: String
        get() {
            return userInfo?.user?.imId ?: ""
        }

    val gender: Gender
        get() {
            // Defaults to MALE when no user is loaded.
            return userInfo?.user?.gender ?: Gender.MALE
        }

    val needsRealPeopleVerification: Boolean
        get() {
            // Only unverified female users need verification. The when must cover every Gender
            // constant, so a new constant will not compile until it is handled here.
            return !isRealPeopleAuthed && when (gender) {
                Gender.MALE -> false
                Gender.FEMALE -> true
            }
        }

    val shouldShowRealPeoplePopup: Boolean
        get() {
            // Unverified males see the popup while the stored count is below 3: a count of 2 shows
            // it and 3 hides it. Unverified females always see it.
            return !isRealPeopleAuthed && when (gender) {
                Gender.MALE -> (kv?.getInt("kRealPeoplePopupCount", 0)
                    ?: 0) < 3
                Gender.FEMALE -> true
            }
        }

    val isNotificationEnabled: Boolean
        get() {
            // Defaults to true when the key is missing.
            return kv?.getBoolean("kNotification", true) ?: true
        }

    val isRealPeopleAuthed: Boolean
        get() {
            // True if either the server's user flag or the local kAuthRealPeople flag is set. The
            // local flag is read only when the user flag is false or absent.
            var authed = userInfo?.user?.realPeopleAuth ?: false
            if (!authed) {
                authed = kv?.decodeBool("kAuthRealPeople", false) == true
            }
            return authed
        }

    val userTypeName: String
        get() {
            // Empty when no user or stage is loaded; otherwise the stage's toString().
            return userInfo?.user?.stage?.toString() ?: ""
        }

    val uid: String
        get() {
            // Empty without a loaded user, which also leads getWechatInfo and setWechatInfo to
            // share one key.
            return userInfo?.user?.id ?: ""
        }

    val isUseHomeTownLocation: Boolean
        get() {
            return kv?.getBoolean("kUseHomeTownLocation", false) ?: false
        }

    fun setUseHomeTownLocation(value: Boolean) {
        kv?.putBoolean("kUseHomeTownLocation", value)
    }
}
