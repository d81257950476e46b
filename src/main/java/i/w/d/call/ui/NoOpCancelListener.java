/*
 * Cancel listener whose onCancel has no effect beyond reading a constant; INSTANCE lets callers
 * share one object because it holds no state.
 */
package i.w.d.call.ui;

import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity;

import lib.dialog.core.listener.CancelListener;

 public final class NoOpCancelListener implements CancelListener {
   public static final NoOpCancelListener INSTANCE = new NoOpCancelListener();


@Override
   public final void onCancel() {
     // The value is read but not used.
     String callOutUser = NERTCVideoCallActivity.CALL_OUT_USER;
   }
}
