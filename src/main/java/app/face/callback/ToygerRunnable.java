/*
 * Runnable that, when run, calls the static ToygerActivity.d with the activity captured at
 * construction.
 */
package app.face.callback;

import com.alipay.face.ui.ToygerActivity;

public class ToygerRunnable implements Runnable {
    public final ToygerActivity activity;

    public ToygerRunnable(ToygerActivity toygerActivity) {
        this.activity = toygerActivity;
    }

    @Override
    public void run() {
        ToygerActivity.d(this.activity);
    }
}
