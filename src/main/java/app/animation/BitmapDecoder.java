/*
 * Callback that turns an animation's image asset into a bitmap; it may return null.
 */
package app.animation;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapDecoder {

  @Nullable
  Bitmap decode(com.airbnb.lottie.LottieImageAsset data);
}
