/*
 * Stand-in for the Alipay identity-verification SDK's result callback (not served): the
 * verification answers with a map of result fields ("resultStatus" among them).
 */
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
