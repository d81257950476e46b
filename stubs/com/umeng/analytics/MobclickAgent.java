/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): an analytics service, not
 * rebuilt here. The served AAR's bytecode fails verification on the JVM, so the events the app
 * reports are written to the log instead.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, "event " + eventId + " " + map);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i(TAG, "event " + eventId + " " + map);
    }

    public static void onPageStart(String viewName) {
        Log.i(TAG, "page start " + viewName);
    }

    public static void onPageEnd(String viewName) {
        Log.i(TAG, "page end " + viewName);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "profile sign off");
    }
}
