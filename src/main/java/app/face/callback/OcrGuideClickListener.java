/*
 * Click listener that forwards every click on its view to the activity's m(). It holds no state of
 * its own and applies no throttling.
 */
package app.face.callback;

import android.view.View;

import com.alipay.face.ui.OcrGuideBaseActivity;

public class OcrGuideClickListener implements View.OnClickListener {

    public final OcrGuideBaseActivity activity;

    public OcrGuideClickListener(OcrGuideBaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.m();
    }
}
