/*
 * Callback for the net-error overlay with two branches. a() logs an info event tagged ocrNetError
 * and passes "Z6002" to the activity's n(). b() calls r(false, null) and q(true), then the static
 * OcrGuideBaseActivity.d() on the same activity.
 */
package app.face.callback;

import com.alipay.face.log.RecordLevel;
import com.alipay.face.log.RecordService;
import com.alipay.face.ui.OcrGuideBaseActivity;
import com.alipay.face.ui.overlay.OcrIdentityNetErrorOverlay;

public class OcrNetErrorListener implements OcrIdentityNetErrorOverlay.c {

    public final OcrGuideBaseActivity activity;

    public OcrNetErrorListener(OcrGuideBaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void a() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ocrNetError", "status", "user cancel on net error");
        activity.n("Z6002");
    }

    @Override
    public void b() {
        activity.r(false, null);
        activity.q(true);
        OcrGuideBaseActivity.d(activity);
    }
}
