/*
 * Plain stand-in for the NERTC call kit (com.netease.yunxin.nertc, not served): the call service's
 * listener on the kit. An invitation opens the call screen when the app is in front (Android lets
 * no background app start one) and, once a screen had time to come up, leaves IncomingCallNotifier to notify when it is not
 * on top; the end of an unanswered invitation takes the notification away.
 */
package com.netease.yunxin.nertc.nertcvideocall.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;

import i.w.d.call.notification.IncomingCallNotifier;

public class CallService$1 implements NERTCCallingDelegate {
    public final CallService this$0;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CallService$1(CallService owner) {
        this.this$0 = owner;
    }

    @Override
    public void onInvited(InvitedEvent event) {
        Intent intent = this$0.callIntent(event);
        Object top = ActivityUtils.getTopActivity();
        boolean inFront = top instanceof LifecycleOwner && ((LifecycleOwner) top).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        if (inFront) this$0.context.startActivity(intent);
        if (top != null) {
            handler.postDelayed(new IncomingCallNotifier(this, intent, event), 1000);
        } else {
            this$0.buildIncomingCallingNotification(event);
            this$0.notificationManager.notify(1025, this$0.incomingCallNotification);
        }
    }

    @Override
    public void onUserEnter(String accountId) {
        this$0.notificationManager.cancel(1025);
    }

    @Override
    public void onCancelByUserId(String accountId) {
        this$0.notificationManager.cancel(1025);
    }
}
