/*
 * Runnable that, when run, only finishes the activity held in the owner's this$0 field.
 */
package i.w.d.call.ui;

import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity$13;

public final class ActivityCloseRunnable implements Runnable {
  public final NERTCVideoCallActivity$13 owner;

  @Override
  public final void run() {
    owner.this$0.finish();
  }

  public ActivityCloseRunnable(NERTCVideoCallActivity$13 owner) {
    this.owner = owner;
  }
}
