// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): in-memory, one user per process.
package com.netease.nimlib.sdk;

import android.app.Application;
import android.content.Context;
import com.netease.nimlib.InMemoryIm;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    private static SDKOptions options = new SDKOptions();

    private NIMClient() {
    }

    /** Keeps the options; with stored login info the account logs in again (auto-login). */
    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        if (sdkOptions != null) options = sdkOptions;
        InMemoryIm.INSTANCE.watch((Application) context.getApplicationContext());
        if (info != null) InMemoryIm.INSTANCE.login(info);
    }

    public static SDKOptions getOptions() {
        return options;
    }

    /** Turns the status-bar notifications of arriving messages on or off. */
    public static void toggleNotification(boolean on) {
        InMemoryIm.INSTANCE.toggleNotification(on);
    }

    public static StatusCode getStatus() {
        return InMemoryIm.INSTANCE.getStatus();
    }

    /** Every service (auth, messages, users, friends and their observers) is the one in-memory IM. */
    public static <T> T getService(Class<T> clazz) {
        if (!clazz.isInstance(InMemoryIm.INSTANCE)) throw new IllegalArgumentException("no such service: " + clazz);
        return clazz.cast(InMemoryIm.INSTANCE);
    }
}
