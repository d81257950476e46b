package app.face.callback;

import android.view.View;

import com.alipay.face.ui.OcrTakePhotoActivity;

public class CancelClickListener implements View.OnClickListener {

    public final OcrTakePhotoActivity activity;

    public CancelClickListener(OcrTakePhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishes with result code 0 (Activity.RESULT_CANCELED) and no data Intent, so no
        // roiPicture extra is returned.
        this.activity.setResult(0, null);
        this.activity.finish();
    }
}
