/*
 * Routes the call kit's callbacks into the screen it was built with. The peer entering calls
 * onCallConnected(). Each ending callback writes its status text and posts a closing runnable on
 * the screen's handler after CLOSE_DELAY_MS. Camera changes show or hide the remote video.
 */
package com.netease.yunxin.nertc.ui;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCCallingDelegate;

import i.w.d.call.ui.ActivityCloseRunnable;
import i.w.d.call.ui.ActivityDismissRunnable;
import i.w.d.call.ui.ActivityExitRunnable;
import i.w.d.call.ui.ActivityFinishRunnable;
import i.w.d.call.ui.CallFinishRunnable;
import i.w.d.call.ui.DelayedActivityFinisher;

/**
 * The call screen's listener on the call kit: each end of the call shows its status, then the
 * screen closes a moment later; the peer's hang-up ends the call and opens its bill.
 */
public class NERTCVideoCallActivity$13 implements NERTCCallingDelegate {
    /** How long an end status stays on the screen before it closes. */
    static final long CLOSE_DELAY_MS = 1500;
    /**
     * The screen whose handler, outgoing flag and views every callback uses.
     */
    public final NERTCVideoCallActivity this$0;

    public NERTCVideoCallActivity$13(NERTCVideoCallActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onUserEnter(String accountId) {
        this$0.onCallConnected();
    }

    @Override
    public void onCallEnd(String accountId) {
        this$0.setStatus(R.string.call_status_ended);
        // The runnables wait on the screen's handler, which onDestroy empties, so a screen that
        // closes sooner never runs them.
        this$0.handler.postDelayed(new CallFinishRunnable(this), CLOSE_DELAY_MS);
    }

    @Override
    public void onRejectByUserId(String accountId) {
        this$0.setStatus(R.string.call_status_rejected);
        this$0.handler.postDelayed(new ActivityFinishRunnable(this), CLOSE_DELAY_MS);
    }

    @Override
    public void onUserBusy(String accountId) {
        this$0.setStatus(R.string.call_status_busy);
        this$0.handler.postDelayed(new DelayedActivityFinisher(this), CLOSE_DELAY_MS);
    }

    @Override
    public void onCancelByUserId(String accountId) {
        this$0.setStatus(R.string.call_status_canceled);
        this$0.handler.postDelayed(new ActivityCloseRunnable(this), CLOSE_DELAY_MS);
    }

    @Override
    public void onTimeOut() {
        // outgoing is set only when the screen dialed, so a lapsed invitation shows timeout to the
        // caller and the canceled text to the callee.
        this$0.setStatus(this$0.outgoing ? R.string.call_status_timeout : R.string.call_status_canceled);
        this$0.handler.postDelayed(new ActivityExitRunnable(this), CLOSE_DELAY_MS);
    }

    @Override
    public void onCameraAvailable(String accountId, boolean available) {
        // GONE rather than INVISIBLE, so the remote view takes no space while the peer's camera is
        // off.
        this$0.findViewById(R.id.video_remote).setVisibility(available ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onError(int code, String message) {
        this$0.setStatus(R.string.call_status_failed);
        this$0.handler.postDelayed(new ActivityDismissRunnable(this), CLOSE_DELAY_MS);
    }
}
