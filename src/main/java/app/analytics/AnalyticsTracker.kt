/*
 * Sends app analytics to two backends, Firebase Analytics and Umeng's MobclickAgent, from one
 * singleton. trackEvent turns a loosely typed parameter map into a Firebase bundle. It then copies
 * the same map, plus the session user's gender, for Umeng, and adds payment events for checkout
 * names. trackScreen and endPage bracket a screen on Umeng while logging a Firebase screen_view.
 * setUserProperties mirrors the user's id and profile fields to both backends.
 */
package app.analytics

import android.os.Bundle
import app.storage.UserSession
import com.evrano.sanaig.library.model.User
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.umeng.analytics.MobclickAgent
import timber.log.Timber

object AnalyticsTracker {

    /**
     * Exposed as a plain static field so Java callers can write AnalyticsTracker.instance, which
     * is the object itself.
     */
    @JvmField
    val instance = this

    /**
     * Firebase.analytics is fetched on the first call that logs or sets a property, not when the
     * object loads.
     */
    private val analyticsLazy = lazy { Firebase.analytics }

    private val analytics get() = analyticsLazy.value

    /**
     * Event names that get checkout handling: a CNY currency parameter on Firebase and the session
     * user_id on Umeng.
     */
    private val CHECKOUT_EVENTS = listOf(
        FirebaseAnalytics.Event.BEGIN_CHECKOUT,
        FirebaseAnalytics.Event.PURCHASE,
        "show_checkout"
    )

    fun trackEvent(event: String, parameters: Map<String, Any?>?) {
        val builder = ParametersBuilder()
        parameters?.let {
            for ((key, value) in it) {
                // Only String, Double, Long, Int (widened to Long), Map and Array values reach
                // Firebase; others such as Boolean, Float, List or null are dropped here, though
                // the Umeng map below still gets them.
                when (value) {
                    is String -> builder.param(key, value)
                    is Double -> builder.param(key, value)
                    is Long -> builder.param(key, value)
                    is Int -> builder.param(key, value.toLong())
                    is Map<*, *> -> {
                        // A nested map becomes a Bundle holding only entries whose key and value
                        // are both String; e.g. {"a":"x","b":1} yields a bundle with just a.
                        val p = Bundle()
                        val s = value.entries
                        for ((k, v) in s) {
                            if (k is String && v is String) {
                                p.putString(k, v)
                            }
                        }
                        builder.param(key, p)
                    }
                    is Array<*> -> {
                        // One Bundle per element, so indexes line up; an element that is not a Map
                        // stays an empty Bundle.
                        val ps = Array(value.size) { Bundle() }
                        for (i in value.indices) {
                            val v = value[i]
                            val p = ps[i]
                            if (v is Map<*, *>) {
                                val s = v.entries
                                for ((k, _v) in s) {
                                    if (k is String && _v is String) {
                                        p.putString(k, _v)
                                    }
                                }
                            }
                        }
                        builder.param(key, ps)
                    }
                }
            }
            // This sits inside the let, so a checkout event with null parameters gets no currency.
            // It runs after the loop, so it overwrites any currency the caller passed.
            if (CHECKOUT_EVENTS.contains(event)) {
                builder.param(FirebaseAnalytics.Param.CURRENCY, "CNY")
            }
        }
        analytics.logEvent(event, builder.bundle)

        /**
         * This is for umeng analytics
         */
        val map = mutableMapOf<String, Any?>()
        val gender = UserSession.userInfo?.user?.gender?.value ?: ""
        // Put first so a caller's own gender key replaces it.
        map["gender"] = gender
        parameters?.let {
            it.forEach { entry ->
                try {
                    map[entry.key] = entry.value
                } catch (ex: Throwable) {
                    Timber.e(ex)
                }
            }
        }
        try {
            if (CHECKOUT_EVENTS.contains(event)) {
                // Overwrites any user_id the caller supplied.
                map["user_id"] = UserSession.uid
                if (event == FirebaseAnalytics.Event.BEGIN_CHECKOUT || event == FirebaseAnalytics.Event.PURCHASE) {
                    val par:MutableMap<String, String> = mutableMapOf()
                    // Built from the caller's keys. For example, {transaction_id: "T1", item_id:
                    // "s1", value: 6.0} gives orderid T1, item s1 and amount 6.0, and a missing
                    // key gives an empty string.
                    par["orderid"] = map["transaction_id"]?.toString() ?: ""
                    par["userid"] = UserSession.uid
                    par["item"] = map["item_id"]?.toString() ?: ""
                    par["amount"] = map["value"]?.toString() ?: ""
                    // show_checkout is in the list but gets neither payment event, only the
                    // user_id.
                    if (event == FirebaseAnalytics.Event.PURCHASE) {
                        MobclickAgent.onEvent(Utils.getApp().applicationContext,"__finish_payment", par)
                    } else {
                        MobclickAgent.onEvent(Utils.getApp().applicationContext,"__submit_payment", par)
                    }
                }
            }
            // Every event, checkout ones included, is also sent whole. Failures in this block are
            // passed to Timber.e instead of being thrown, but the Firebase call above is outside
            // any try.
            MobclickAgent.onEventObject(Utils.getApp().applicationContext, event, map)
        } catch (ex: Throwable) {
            Timber.e(ex)
        }
    }

    /**
     * Firebase gets both names but Umeng only screenClass, so endPage must receive the same
     * screenClass string to close the page.
     */
    fun trackScreen(screenName: String, screenClass: String) {
        val builder = ParametersBuilder()
        builder.param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        builder.param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, builder.bundle)
        MobclickAgent.onPageStart(screenClass)
    }

    fun endPage(screenClass: String) {
        MobclickAgent.onPageEnd(screenClass)
    }

    fun setUserProperties(user: User?) {
        if (user != null) {
            val gender = user.gender?.value ?: ""
            val age = user.age?.toString() ?: ""
            // Missing gender or age is sent as an empty string rather than skipped.
            val realNameAuth = user.realPeopleAuth.toString()
            analytics.setUserId(user.id)
            analytics.setUserProperty("gender", gender)
            analytics.setUserProperty("age", age)
            analytics.setUserProperty("real_auth", realNameAuth)
            val map = mapOf("user_id" to user.id, "gender" to gender,
                "age" to age,
                "real_auth" to realNameAuth)
            MobclickAgent.onEvent(Utils.getApp().applicationContext, "user_property", map)
        } else {
            // Only the Firebase user id is cleared and earlier properties are left as they were.
            // Umeng still receives a user_property event, with every field empty.
            analytics.setUserId(null)
            val map = mapOf("user_id" to "", "gender" to "",
                "age" to "",
                "real_auth" to "")
            MobclickAgent.onEvent(Utils.getApp().applicationContext, "user_property", map)
        }
    }
}
