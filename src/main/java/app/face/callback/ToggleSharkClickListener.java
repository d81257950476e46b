/*
 * Click listener that flips the activity's boolean f. It then calls p() on the static
 * CameraSurfaceView.f when f is now true, or h() when false, and swaps the icon to match.
 */
package app.face.callback;

import android.view.View;
import android.widget.ImageView;

import com.alipay.face.camera.CameraSurfaceView;
import com.alipay.face.ui.OcrTakePhotoActivity;
import com.alipay.face.verify.ocr.R;

import java.util.Objects;

public class ToggleSharkClickListener implements View.OnClickListener {

    public final OcrTakePhotoActivity activity;

    public ToggleSharkClickListener(OcrTakePhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.f = !this.activity.f;
        // f has already been flipped when this check runs. If activity field a is null, a
        // NullPointerException is thrown with f toggled but neither p() nor h() called.
        Objects.requireNonNull(this.activity.a);
        if (this.activity.f) {
            CameraSurfaceView.f.p();
        } else {
            CameraSurfaceView.f.h();
        }
        // The icon follows the new value of f: ocr_open_shark when true, ocr_close_shark when
        // false.
        ImageView imageView = (ImageView) this.activity.findViewById(R.id.ocr_close_shark_img);
        if (imageView != null) {
            if (this.activity.f) {
                imageView.setImageResource(R.mipmap.ocr_open_shark);
            } else {
                imageView.setImageResource(R.mipmap.ocr_close_shark);
            }
        }

    }
}
