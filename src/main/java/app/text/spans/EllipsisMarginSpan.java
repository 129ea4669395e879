/*
 * Shifts the drawing of a layout's last line sideways when that line is ellipsized. It reserves no
 * margin width. Inside drawLeadingMargin it translates the canvas by the sum of the start and end
 * paddings from EllipsisPadding, so drawing that follows on that canvas is moved by the same
 * amount.
 */
package app.text.spans;

import common.ContentLoader;
import common.ReflectionFactory;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import support.EllipsisPadding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shifts the last line of a layout by its ellipsis padding when that line is ellipsized.
 */
public final class EllipsisMarginSpan implements LeadingMarginSpan {
  @Override public int getLeadingMargin(boolean first) {
    return 0;
  }

  @Override
  public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top,
      int baseline, int bottom, CharSequence text, int start, int end, boolean first,
      Layout layout) {
    // With a null layout or paint nothing happens. Lines other than the last, or a last line with
    // no ellipsis, are drawn unshifted.
    if (layout != null && paint != null) {
      int lineForOffset = layout.getLineForOffset(start);
      if (lineForOffset == layout.getLineCount() - 1) {
        ContentLoader loader = ReflectionFactory.DEFAULT;
        if (layout.getEllipsisCount(lineForOffset) > 0) {
          float ellipsisStart = EllipsisPadding.startPadding(layout, lineForOffset, paint)
              + EllipsisPadding.endPadding(layout, lineForOffset, paint);
          // A zero total returns early and skips the canvas check and translation.
          if (ellipsisStart == 0.0f) {
            return;
          }
          Intrinsics.checkNotNull(canvas);
          canvas.translate(ellipsisStart, 0.0f);
        }
      }
    }
  }
}
