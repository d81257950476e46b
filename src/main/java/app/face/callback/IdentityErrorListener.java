/*
 * Holds an OcrGuideBaseActivity for use as an OcrIdentityErrorOverlay.c callback; the class body
 * declares only that stored reference.
 */
package app.face.callback;

import com.alipay.face.ui.OcrGuideBaseActivity;
import com.alipay.face.ui.overlay.OcrIdentityErrorOverlay;

public class IdentityErrorListener implements OcrIdentityErrorOverlay.c {

    public final OcrGuideBaseActivity activity;

    public IdentityErrorListener(OcrGuideBaseActivity activity){
        this.activity = activity;
    }
}
