/*
 * Error consumer for the call activity that casts the delivered value to Throwable, reports it to
 * the crash reporter, shows its message in a short toast and finishes the activity.
 */
package i.w.d.call.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.yunxin.nertc.ui.NERTCVideoCallActivity;

import app.crash.report.CrashReporter;
import reactive.core.base.functions.ValueConsumer;

public final class ErrorToastConsumer implements ValueConsumer {
  public final NERTCVideoCallActivity activity;

@Override
   public final void accept(Object t) {
     NERTCVideoCallActivity activity = this.activity;
     // A value that is not a Throwable makes this cast throw ClassCastException before anything is
     // reported.
     Throwable throwable = (Throwable) t;
     CrashReporter.report(throwable);
     ToastUtils.showShort(throwable.getMessage());
     activity.finish();
   }


public ErrorToastConsumer(NERTCVideoCallActivity activity) {
 this.activity = activity;
}
}
