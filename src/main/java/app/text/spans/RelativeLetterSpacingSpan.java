/*
 * Converts a pixel letter spacing into the em value that setLetterSpacing expects, by dividing by
 * the effective text size.
 */
package app.text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * This span allows to specify letter spacing in absolute pixels instead of EM units
 */
public final class RelativeLetterSpacingSpan extends MetricAffectingSpan {
  public final float spacing;

  @Override public void updateDrawState(TextPaint textPaint) {
    // Example: spacing 2 px with text size 20 and scaleX 1 gives 2/20 = 0.1 em. A zero size
    // returns early and leaves any existing spacing untouched.
    float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
    if (textSize == 0.0f) {
      return;
    }
    textPaint.setLetterSpacing(spacing / textSize);
  }

  @Override public void updateMeasureState(TextPaint textPaint) {
    float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
    if (textSize == 0.0f) {
      return;
    }
    textPaint.setLetterSpacing(spacing / textSize);
  }

  public RelativeLetterSpacingSpan(float spacing) {
    super();
    this.spacing = spacing;

  }
}
