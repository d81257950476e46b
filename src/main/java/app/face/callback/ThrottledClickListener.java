/*
 * Click listener that calls the activity's l() at most once per 2-second window. It keeps the time
 * of the last accepted click in the activity's field d.
 */
package app.face.callback;

import android.view.View;

import com.alipay.face.ui.OcrGuideBaseActivity;

public class ThrottledClickListener implements View.OnClickListener {

    public final OcrGuideBaseActivity activity;

    public ThrottledClickListener(OcrGuideBaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long time = System.currentTimeMillis();
        // Ignore clicks that come within 2 seconds of the last accepted one
        if ((time - this.activity.d) > 2000L) {
            // Only accepted clicks update d, so the window counts from the last accepted click.
            // With d at 10000, a click at 11500 is dropped and one at 12001 is accepted. A gap of
            // exactly 2000 ms is also dropped, because the test is strictly greater than.
            this.activity.d = System.currentTimeMillis();
            this.activity.l();
        }

    }
}
