/*
 * Click listener that starts a capture by passing a new PhotoTakenCallback for the activity to the
 * camera's d().
 */
package app.face.callback;

import android.view.View;
import android.widget.ImageView;

import com.alipay.face.ui.OcrTakePhotoActivity;
import app.face.camera.CameraInterface;

public class TakePictureClickListener implements View.OnClickListener {

    public final ImageView button;
    public final OcrTakePhotoActivity activity;

    public TakePictureClickListener(OcrTakePhotoActivity activity, ImageView button) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Disabled before the capture request. If activity field a or its camera interface is
        // null, no capture starts and the button stays disabled here.
        button.setEnabled(false);
        if (this.activity.a != null ) {
            CameraInterface camera = this.activity.a.getCameraInterface();
            if (camera != null) {
                camera.d(new PhotoTakenCallback(this.activity));
            }
        }
    }
}
