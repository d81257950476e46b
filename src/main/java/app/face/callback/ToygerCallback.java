/*
 * Dialog callback bound to a ToygerActivity and a fixed code: confirming passes that code to the
 * activity's l method, while cancelling does nothing.
 */
package app.face.callback;

import com.alipay.face.ui.ToygerActivity;

public class ToygerCallback implements ToygerActivity.f {
    public final ToygerActivity activity;

    public final String code;

    public ToygerCallback(ToygerActivity toygerActivity, String str) {
        this.activity = toygerActivity;
        this.code = str;
    }

    @Override
    public void a() {
        this.activity.l(this.code);
    }

    @Override
    public void onCancel() {
    }

}
