/*
 * Stand-in for Firebase Analytics (firebase-analytics-ktx is not served): the members the app
 * calls, with every event and user property written to the log instead of sent.
 */
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    object Event {
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val PURCHASE = "purchase"
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val CURRENCY = "currency"
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "event $name $params")
    }

    fun setUserId(id: String?) {
        Log.i(TAG, "userId $id")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "userProperty $name=$value")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        internal val instance = FirebaseAnalytics()
    }
}
