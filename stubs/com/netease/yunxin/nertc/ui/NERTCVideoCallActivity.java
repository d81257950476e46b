/*
 * Plain stand-in for the NERTC call kit (com.netease.yunxin.nertc, not served; its native device and
 * renderer service cannot run on the JVM): only the members the app calls, no call is ever placed.
 * The call screen: it has no renderer here, so it closes at once.
 */
package com.netease.yunxin.nertc.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.yunxin.nertc.model.UserModel;

public class NERTCVideoCallActivity extends Activity {
    /** Opens the call screen for an outgoing call to the user's IM account (extra "imAccid"). */
    public static void startCallOther(Context context, UserModel user) {
        Intent intent = new Intent(context, NERTCVideoCallActivity.class).putExtra("imAccid", user.imAccid);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
