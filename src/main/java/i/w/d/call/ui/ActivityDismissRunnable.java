/*
 * Runnable whose only action is to call finish on the owner's enclosing activity, reached through
 * this$0.
 */
package i.w.d.call.ui;

import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity$13;

public final class ActivityDismissRunnable implements Runnable  {
  public final NERTCVideoCallActivity$13 owner;

  @Override
  public final void run() {
    owner.this$0.finish();
  }
  public ActivityDismissRunnable(NERTCVideoCallActivity$13 owner) {
    this.owner = owner;
  }
}
