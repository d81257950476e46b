/*
 * Wraps the system vibrator behind static helpers, fetching the service once from the application
 * context and reusing it. Vibrations play as notification sonification patterns, and a repeating
 * pattern keeps going until cancelVibrate is called.
 */
package com.netease.yunxin.nertc.nertcvideocall.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;

public class VibratorUtils {
    private static Vibrator vibrator;

    private VibratorUtils() {
    }

    private static Vibrator getVibrator() {
        if (vibrator == null) {
            vibrator = (Vibrator) Utils.getApp().getSystemService(
                    Context.VIBRATOR_SERVICE);
        }
        return vibrator;
    }

    /**
     * repeat is the pattern index to loop back to, or -1 to play once; any error thrown by the
     * platform call is swallowed.
     */
    public static void vibrate(long[] patter, int repeat) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) {
            return;
        }
        try {
            vibrator.vibrate(patter, repeat, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        } catch (Throwable t) {
        }
    }

    public static void vibrateContinued() {
        // Waits 200 ms, then vibrates for 500 ms; repeat index 0 loops the whole pattern.
        long[] pattern = {200, 500};
        vibrate(pattern, 0);
    }

    public static void cancelVibrate() {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) {
            return;
        }
        vibrator.cancel();
    }
}
