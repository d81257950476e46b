/*
 * Net-error overlay callback with the same shape as the ocrNetError one. a() logs an info event
 * tagged ossFrontError and passes "Z6002" to n(). b() calls r(false, null), calls q(true) twice,
 * and then sends empty message 1001 through the activity's field e.
 */
package app.face.callback;

import com.alipay.face.log.RecordLevel;
import com.alipay.face.log.RecordService;
import com.alipay.face.ui.OcrGuideBaseActivity;
import com.alipay.face.ui.overlay.OcrIdentityNetErrorOverlay;

public class OssFrontNetErrorListener implements OcrIdentityNetErrorOverlay.c {

    public final OcrGuideBaseActivity activity;

    public OssFrontNetErrorListener(OcrGuideBaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void a() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ossFrontError", "status", "user cancel on net error");
        activity.n("Z6002");
    }

    @Override
    public void b() {
        activity.r(false, null);
        activity.q(true);
        activity.q(true);
        activity.e.sendEmptyMessage(1001);
    }
}
