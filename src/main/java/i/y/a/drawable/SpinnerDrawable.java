/*
 * Draws a spinner of twelve rounded bars around the centre and turns it in 30-degree steps driven
 * by a ValueAnimator. start registers this drawable as the animator's update listener and starts
 * the animator. Each update snaps the animated value to a multiple of 30, stores it as the
 * rotation and invalidates. draw then rotates the canvas by that angle before painting the bars
 * with rising alpha. The bar shape is a Path rebuilt only when the bounds size changes.
 */
package i.y.a.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BasePaintDrawable
  implements Animatable, ValueAnimator.AnimatorUpdateListener {
  public int rotationAngle;
  public Path spokePath;
  public ValueAnimator animator;
  public int lastWidth = 0;
  public int lastHeight = 0;

  public SpinnerDrawable() {
    this.rotationAngle = 0;
    this.spokePath = new Path();
    // The value runs from 30 to 3600, ten full turns, over ten seconds and repeats forever; a null
    // interpolator gives linear progress.
    this.animator = ValueAnimator.ofInt(30, 3600);
    this.animator.setDuration(10000L);
    this.animator.setInterpolator(null);
    this.animator.setRepeatCount(-1);
    this.animator.setRepeatMode(1);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect rect = getBounds();
    int width = rect.width();
    int height = rect.height();
    // Bar half-thickness is a twenty-second of the width, at least 1. For example, width 220 gives
    // 10, so a bar lies along the centre line from x 160 to 220 with rounded ends.
    float length = Math.max(1.0F, width / 22.0F);
    // The cached size check avoids rebuilding the path on every frame when the bounds are
    // unchanged.
    if ((lastWidth != width) || (lastHeight != height)) {
      spokePath.reset();
      spokePath.addCircle(width - length, height / 2.0F, length, Path.Direction.CW);
      spokePath.addRect(width - 5.0F * length, height / 2.0F - length, width - length,
        height / 2.0F + length, Path.Direction.CW);
      spokePath.addCircle(width - 5.0F * length, height / 2.0F, length, Path.Direction.CW);
      lastWidth = width;
      lastHeight = height;
    }
    canvas.save();
    canvas.rotate(rotationAngle, width / 2.0F, height / 2.0F);
    // Each bar is rotated a further 30 degrees, so twelve bars cover a full turn, and alpha grows
    // by 17 per bar starting at 85.
    for (int i = 0; i < 12; i++) {
      paint.setAlpha(17 * (i + 5));
      canvas.rotate(30.0F, width / 2.0F, height / 2.0F);
      canvas.drawPath(spokePath, paint);
    }
    canvas.restore();
  }

  @Override
  public boolean isRunning() {
    return animator.isRunning();
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Integer division floors to a multiple of 30; for example, 47 becomes 30, so the spinner
    // jumps one bar position at a time instead of turning smoothly.
    rotationAngle = (((Integer) animation.getAnimatedValue()).intValue() / 30 * 30);
    invalidateSelf();
  }

  @Override
  public void start() {
    // The running check keeps a repeated start from adding this listener a second time.
    if (!animator.isRunning()) {
      animator.addUpdateListener(this);
      animator.start();
    }
  }

  @Override
  public void stop() {
    // Stopping clears every listener, so a later start must register the update listener again,
    // which start does.
    if (animator.isRunning()) {
      animator.removeAllListeners();
      animator.removeAllUpdateListeners();
      animator.cancel();
    }
  }
}
