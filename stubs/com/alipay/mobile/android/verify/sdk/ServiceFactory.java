/*
 * Stand-in for the Alipay identity-verification SDK's entry point (not served). A face can't be
 * verified here: startService refuses and answers the callback with a failure status, so the
 * screen shows its "verification failed" message.
 */
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
    public static ServiceFactory build() {
        return new ServiceFactory();
    }

    public void startService(Activity activity, JSONObject request, ICallback callback) {
        Map<String, String> response = new HashMap<>();
        response.put("resultStatus", "unsupported");
        callback.onResponse(response);
    }
}
