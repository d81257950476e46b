/*
 * Base drawable that owns one anti-aliased fill Paint with a fixed starting colour. It routes
 * alpha and colour-filter changes to that paint, so subclasses only need to draw with it.
 */
package i.y.a.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {
  public Paint paint;

  public BasePaintDrawable() {
    this.paint = new Paint();
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setAntiAlias(true);
    this.paint.setColor(-5592406);
  }

  @Override
  public void setAlpha(int alpha) {
    this.paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    this.paint.setColorFilter(cf);
  }

  @Override
  public int getOpacity() {
    // The same opacity value is returned whatever alpha or filter has been set.
    return -3;
  }
}
