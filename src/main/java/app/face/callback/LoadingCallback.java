/*
 * Keeps a FaceLoadingActivity and a message string for FaceLoadingActivity.d; the body declares no
 * methods, only these two fields.
 */
package app.face.callback;

import com.alipay.face.ui.FaceLoadingActivity;

public class LoadingCallback implements FaceLoadingActivity.d {

    public final FaceLoadingActivity loadingActivity;

    public final String message;

    public LoadingCallback(FaceLoadingActivity activity, String message){
        this.loadingActivity = activity;
        this.message = message;
    }


}
