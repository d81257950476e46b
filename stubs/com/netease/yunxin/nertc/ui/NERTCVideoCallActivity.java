/*
 * Plain stand-in for the NERTC call kit (com.netease.yunxin.nertc, not served; its native device and
 * renderer service cannot run on the JVM): only the members the app calls, no call is ever placed.
 * The call screen: it has no renderer here, so it closes at once.
 */
package com.netease.yunxin.nertc.ui;

import android.app.Activity;
import android.os.Bundle;

public class NERTCVideoCallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
