/*
 * Runnable that first calls callFinish on the owner's this$0 activity and then finishes it, in
 * that order.
 */
package i.w.d.call.ui;

import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity$13;

public final class CallFinishRunnable  implements Runnable  {
  public final NERTCVideoCallActivity$13 owner;

  @Override
  public final void run() {
    owner.this$0.callFinish();
    owner.this$0.finish();
  }

  public CallFinishRunnable(NERTCVideoCallActivity$13 owner) {
    this.owner = owner;
  }
}
