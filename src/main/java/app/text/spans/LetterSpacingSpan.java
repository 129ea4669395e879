/*
 * Applies a fixed letter spacing to both drawing and measuring, so text width and glyph positions
 * agree.
 */
package app.text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
  /**
   * Passed unchanged to setLetterSpacing, which takes em units.
   */
  public final float spacing;

  @Override public void updateDrawState(TextPaint textPaint) {
    textPaint.setLetterSpacing(spacing);
  }

  @Override public void updateMeasureState(TextPaint textPaint) {
    textPaint.setLetterSpacing(spacing);
  }

  public LetterSpacingSpan(float spacing) {
    super();
    this.spacing = spacing;
  }
}
