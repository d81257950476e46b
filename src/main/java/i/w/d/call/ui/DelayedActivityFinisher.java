/*
 * Runnable that finishes the owner's this$0 activity when executed; any delay comes from whoever
 * schedules it.
 */
package i.w.d.call.ui;

import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity$13;

public final class DelayedActivityFinisher implements Runnable  {
  public final NERTCVideoCallActivity$13 owner;

  @Override
  public final void run() {
    owner.this$0.finish();
  }

  public DelayedActivityFinisher(NERTCVideoCallActivity$13 owner) {
    this.owner = owner;
  }
}
