/*
 * Sizes the camera view (activity field a), the taken-picture image and the mask so that all three
 * share one box with height-to-width ratio e/d. That box covers the take_photo_screen_frame view.
 * It then places the mask's cut-out rectangle over the ocr_photo_rect view, offset by a margin.
 */
package app.face.callback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.face.ui.OcrTakePhotoActivity;
import com.alipay.face.ui.widget.RectMaskView;
import com.alipay.face.verify.ocr.R;

public class PreviewLayoutRunnable implements Runnable {
    public final OcrTakePhotoActivity activity;

    public PreviewLayoutRunnable(OcrTakePhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // These stay 0 when the frame view is missing, so every view resized below then gets a 0x0
        // layout.
        int width = 0;
        int height = 0;
        View preview = this.activity.findViewById(R.id.take_photo_screen_frame);
        if (preview != null) {
            width = preview.getWidth();
            height = preview.getHeight();
            // The frame's own height/width is compared with e/d. If e/d is smaller, the box keeps
            // the frame height and widens. For a 1080x1920 frame (ratio 1.78) and e/d of 1.5,
            // width becomes 1920 / 1.5 = 1280, so the box overflows the frame sideways.
            if ((this.activity.e / this.activity.d) < ((double)height / (double)width)) {
                width = (int)((double)height / (this.activity.e / this.activity.d));
            } else {
                // Otherwise the box keeps the frame width and grows taller. With e/d of 2.0 on the
                // same 1080-wide frame, height becomes 2160.
                height = (int)((this.activity.e / this.activity.d) * (double)width);
            }
        }
        // The same width and height go to the camera view, the taken picture and the mask, so all
        // three line up pixel for pixel.
        ViewGroup.LayoutParams lp = this.activity.a.getLayoutParams();
        lp.width = width;
        lp.height = height;
        this.activity.a.setLayoutParams(lp);
        ImageView takenPicture = ((ImageView) this.activity.findViewById(R.id.ocr_taken_picture_img));
        if (takenPicture != null) {
            ViewGroup.LayoutParams takenLp = takenPicture.getLayoutParams();
            takenLp.width = width;
            takenLp.height = height;
            takenPicture.setLayoutParams(takenLp);
        }
        RectMaskView maskView = ((RectMaskView) this.activity.findViewById(R.id.ocr_take_photo_rect_mask));
        if (maskView != null) {
            ViewGroup.LayoutParams takenLp = maskView.getLayoutParams();
            takenLp.width = width;
            takenLp.height = height;
            maskView.setLayoutParams(takenLp);
        }
        // View getWidth/getHeight/getTop return 0 until layout has run, so the rectangle is only
        // meaningful once ocr_photo_rect has been laid out. A missing view also leaves all three
        // values at 0.
        int wUse = 0;
        int hUse = 0;
        int topUse = 0;
        ImageView rect = ((ImageView) this.activity.findViewById(R.id.ocr_photo_rect));
        if (rect != null) {
            wUse = rect.getWidth();
            hUse = rect.getHeight();
            topUse = rect.getTop();
        }
        // getDimension returns pixels as a float; the cast truncates. Left is one margin, while
        // top is that margin plus the rect view's top. For example, a 90px margin and a top of 200
        // give 290.
        int leftMask = (int) this.activity.getResources().getDimension(R.dimen.comm_margin_size_30);
        int topMask = (int) (this.activity.getResources().getDimension(R.dimen.comm_margin_size_30) + topUse);
        RectMaskView maskView2 = ((RectMaskView) this.activity.findViewById(R.id.ocr_take_photo_rect_mask));
        if (maskView2 != null) {
            maskView2.setRectTop(topMask);
            maskView2.setRectLeft(leftMask);
            maskView2.setRectWidth(wUse);
            maskView2.setRectHeight(hUse);
            maskView2.setRectRoundCx(1);
            // Forces a redraw so the new rectangle values take effect.
            maskView2.invalidate();
        }
    }
}
