/*
 * Plain stand-in for the NERTC call kit (com.netease.yunxin.nertc, not served): the RTC engine's
 * callback inside the kit. The engine stand-in has no media; the kit reports the peer's joins and
 * leaves here, and each report goes on to the main thread (app.call.callback.*).
 */
package com.netease.yunxin.nertc.nertcvideocall.model.impl;

import app.call.callback.AudioStartedRunnable;
import app.call.callback.AudioStoppedRunnable;
import app.call.callback.UserJoinRunnable;
import app.call.callback.UserLeaveRunnable;
import app.call.callback.VideoStartedRunnable;
import app.call.callback.VideoStoppedRunnable;

public class NERTCVideoCallImpl$2 {
    public final NERTCVideoCallImpl this$0;

    public NERTCVideoCallImpl$2(NERTCVideoCallImpl owner) {
        this.this$0 = owner;
    }

    public void onUserJoined(long uid) {
        this$0.mainHandler.post(new UserJoinRunnable(this, uid));
    }

    public void onUserLeave(long uid, int reason) {
        this$0.mainHandler.post(new UserLeaveRunnable(this, uid, reason));
    }

    public void onUserAudioStart(long uid) {
        this$0.mainHandler.post(new AudioStartedRunnable(this, uid));
    }

    public void onUserAudioStop(long uid) {
        this$0.mainHandler.post(new AudioStoppedRunnable(this, uid));
    }

    public void onUserVideoStart(long uid, int profile) {
        this$0.mainHandler.post(new VideoStartedRunnable(this, uid, profile));
    }

    public void onUserVideoStop(long uid) {
        this$0.mainHandler.post(new VideoStoppedRunnable(this, uid));
    }
}
