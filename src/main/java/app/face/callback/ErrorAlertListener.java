/*
 * Overlay callback whose a() passes the code "Z6001" to the activity's n(), while onCancel() does
 * nothing.
 */
package app.face.callback;

import com.alipay.face.ui.OcrGuideBaseActivity;
import com.alipay.face.ui.overlay.CommAlertOverlay;

public class ErrorAlertListener implements CommAlertOverlay.d {

    public final OcrGuideBaseActivity activity;

    public ErrorAlertListener(OcrGuideBaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.n("Z6001");
    }

    @Override
    public void onCancel() {

    }
}
