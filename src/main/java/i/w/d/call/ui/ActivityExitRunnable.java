/*
 * When run, it finishes the activity referenced by the owner's this$0 field and does nothing else.
 */
package i.w.d.call.ui;

import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity$13;

public final class ActivityExitRunnable implements Runnable  {
  public final NERTCVideoCallActivity$13 owner;

  @Override
  public final void run() {
    owner.this$0.finish();
  }

  public ActivityExitRunnable(NERTCVideoCallActivity$13 owner) {
    this.owner = owner;
  }
}
