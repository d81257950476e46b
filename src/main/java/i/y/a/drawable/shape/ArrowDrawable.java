/*
 * Draws a filled downward arrow as one closed path sized to the bounds. A vertical shaft lineWidth
 * wide runs from the top to near the bottom, and two slanted wings meet at the bottom centre. The
 * path is rebuilt only when the width or height changes, and is then drawn with the base paint.
 */
package i.y.a.drawable.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import i.y.a.drawable.BasePaintDrawable;

public class ArrowDrawable extends BasePaintDrawable {
  public Path arrowPath = new Path();
  public int lastWidth = 0;
  public int lastHeight = 0;

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect box = getBounds();
    int width = box.width();
    int height = box.height();
    if ((lastWidth != width) || (lastHeight != height)) {
      // Stroke width is 30/225 of the width, using integer division; for example, width 225 gives
      // 30 and width 100 gives 13.
      int lineWidth = width * 30 / 225;
      // This is 1/√2, the cosine of 45 degrees, used to offset the wing edges along a 45-degree
      // slant.
      float sqrt2 = 0.70710677F;
      arrowPath.reset();
      arrowPath.moveTo(width / 2.0F, height);
      arrowPath.lineTo(0.0F, height / 2.0F);
      arrowPath.lineTo(lineWidth * sqrt2, height / 2.0F - lineWidth * sqrt2);
      arrowPath.lineTo(width / 2.0F - lineWidth / 2.0F,
        height - lineWidth / sqrt2 - lineWidth / 2.0F);
      arrowPath.lineTo(width / 2.0F - lineWidth / 2.0F, 0.0F);
      arrowPath.lineTo(width / 2.0F + lineWidth / 2.0F, 0.0F);
      arrowPath.lineTo(width / 2.0F + lineWidth / 2.0F,
        height - lineWidth / sqrt2 - lineWidth / 2.0F);
      arrowPath.lineTo(width - lineWidth * sqrt2, height / 2.0F - lineWidth * sqrt2);
      arrowPath.lineTo(width, height / 2.0F);
      arrowPath.close();
      lastWidth = width;
      lastHeight = height;
    }
    canvas.drawPath(arrowPath, paint);
  }
}
