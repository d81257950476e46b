/*
 * Implements SdkListener but declares no methods; the constructor ignores the activity it is
 * given.
 */
package app.face.callback;

import com.alipay.face.ui.FaceLoadingActivity;

import app.face.model.SdkListener;

public class FaceLoadingHandler implements SdkListener {
    public FaceLoadingHandler(FaceLoadingActivity activity){

    }
}
