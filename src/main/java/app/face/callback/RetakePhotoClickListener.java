/*
 * Click listener that returns the photo screen to taking mode. It disables the clicked button and
 * calls the activity's d(false). It then re-enables the take-picture, retry and confirm buttons.
 * Each lookup is null-checked, so a missing view is skipped rather than throwing.
 */
package app.face.callback;

import android.view.View;
import android.widget.ImageView;

import com.alipay.face.ui.OcrTakePhotoActivity;
import com.alipay.face.verify.ocr.R;

public class RetakePhotoClickListener implements View.OnClickListener {
    public final ImageView button;
    public final OcrTakePhotoActivity activity;

    public RetakePhotoClickListener(OcrTakePhotoActivity activity, ImageView button) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs before d(false), so a repeated tap cannot start a second retake.
        button.setEnabled(false);
        this.activity.d(false);
        ImageView takePicture = (ImageView) this.activity.findViewById(R.id.ocr_do_take_picture);
        if (takePicture != null) {
            takePicture.setEnabled(true);
        }
        ImageView retry = (ImageView) this.activity.findViewById(R.id.ocr_take_photo_retry);
        if (retry != null) {
            // If the clicked button is this same retry view, it ends up enabled again, because
            // this step runs after the disable.
            retry.setEnabled(true);
        }
        ImageView confirm = (ImageView) this.activity.findViewById(R.id.ocr_take_photo_confirm);
        if (confirm != null) {
            confirm.setEnabled(true);
        }
    }
}
