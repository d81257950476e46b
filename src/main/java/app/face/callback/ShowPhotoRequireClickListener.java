/*
 * Click listener that makes the photo-requirements overlay visible.
 */
package app.face.callback;

import android.view.View;

import com.alipay.face.ui.OcrGuideBaseActivity;
import com.alipay.face.ui.overlay.OcrPhotoRequireOverlay;
import com.alipay.face.verify.ocr.R;

public class ShowPhotoRequireClickListener implements View.OnClickListener {

    public final OcrGuideBaseActivity activity;

    public ShowPhotoRequireClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OcrPhotoRequireOverlay ocrPhotoRequireOverlay = (OcrPhotoRequireOverlay) this.activity.findViewById(
                R.id.ocr_take_photo_require_overlay);
        // If the overlay is not in the current layout, the click does nothing. Nothing in this
        // listener ever hides the overlay again.
        if (ocrPhotoRequireOverlay != null) {
            ocrPhotoRequireOverlay.setVisibility(View.VISIBLE);
        }
    }
}
