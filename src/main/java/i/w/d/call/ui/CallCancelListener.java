/*
 * Dialog cancel listener for the video call activity. On cancel it records an av_call_fail
 * analytics event, with event data built from the activity, and then finishes that activity.
 */
package i.w.d.call.ui;

import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity;
import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity$8;

import app.analytics.AnalyticsTracker;
import lib.dialog.core.listener.CancelListener;

public final class CallCancelListener implements CancelListener {
 public final NERTCVideoCallActivity activity;

 @Override
 public final void onCancel() {
    NERTCVideoCallActivity activity = this.activity;
     AnalyticsTracker.instance.trackEvent("av_call_fail", new NERTCVideoCallActivity$8(activity));
     activity.finish();
   }

 public CallCancelListener(NERTCVideoCallActivity activity) {
   this.activity = activity;
 }
}
