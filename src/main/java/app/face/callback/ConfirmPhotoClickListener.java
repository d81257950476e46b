/*
 * Click listener that returns the activity's field c as an Intent result and then finishes the
 * activity.
 */
package app.face.callback;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alipay.face.ui.OcrTakePhotoActivity;
import app.face.env.BitmapCompressor;

public class ConfirmPhotoClickListener implements View.OnClickListener{

    public final ImageView button;
    public final OcrTakePhotoActivity activity;

    public ConfirmPhotoClickListener(OcrTakePhotoActivity activity, ImageView button) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Disabled first, so a second tap during finishing cannot build and set another result.
        button.setEnabled(false);
        Intent i = new Intent();
        // Stores whatever BitmapCompressor.compressToJpeg returns for activity field c under the
        // extra key roiPicture.
        i.putExtra("roiPicture", BitmapCompressor.compressToJpeg(this.activity.c));
        // -1 is Activity.RESULT_OK, which goes with the roiPicture extra.
        this.activity.setResult(-1, i);
        this.activity.finish();
    }
}
