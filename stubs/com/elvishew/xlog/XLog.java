/*
 * Stand-in for the xLog logging facade (com.elvishew:xlog, not served), which the code calls under
 * the minified name i.k.a.c: each call goes to android.util.Log under the tag "XLog".
 */
package com.elvishew.xlog;

import android.util.Log;

public final class XLog {
    private static final String TAG = "XLog";

    private XLog() {
    }

    public static void d(Object object) {
        Log.d(TAG, String.valueOf(object));
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void json(String json) {
        Log.d(TAG, json);
    }

    public static void e(Object object) {
        if (object instanceof Throwable) {
            Log.e(TAG, "", (Throwable) object);
        } else {
            Log.e(TAG, String.valueOf(object));
        }
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
