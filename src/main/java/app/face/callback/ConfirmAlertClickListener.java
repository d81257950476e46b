/*
 * Handles a click by calling the activity's o() with true and an anonymous CommAlertOverlay.d
 * callback; that callback's a() calls the activity's k(), and its onCancel() does nothing.
 */
package app.face.callback;

import android.view.View;

import com.alipay.face.ui.OcrGuideBaseActivity;
import com.alipay.face.ui.overlay.CommAlertOverlay;

public class ConfirmAlertClickListener implements View.OnClickListener {

    public final OcrGuideBaseActivity activity;
    public ConfirmAlertClickListener(OcrGuideBaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        this.activity.o(true, new CommAlertOverlay.d() {
            @Override
            public void a() {
                ConfirmAlertClickListener.this.activity.k();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
