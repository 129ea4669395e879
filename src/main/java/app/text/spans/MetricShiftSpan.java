/*
 * Adjusts the text, chosen by type, for both drawing and measuring. Type 0 moves the baseline by a
 * fraction of the paint's ascent; any other type adds to the horizontal skew. Both modes add to
 * the value already on the paint, so they stack with other spans.
 */
package app.text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A span that either shifts the baseline by a multiple of the text ascent (type 0) or adds the
 * amount to the horizontal skew of the text (any other type).
 */
public final class MetricShiftSpan extends MetricAffectingSpan {
  public final int type;
  public final float amount;

  public MetricShiftSpan(int type, float f) {
    super();
    this.type = type;
    amount = f;
  }

  @Override public void updateDrawState(TextPaint textPaint) {
    switch (type) {
      case 0:
        // The ascent is negative, so a positive amount gives a negative shift. Example: ascent -20
        // and amount 0.33 give ceil(-6.6) = -6.
        textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * amount);
        return;
      default:
        textPaint.setTextSkewX(textPaint.getTextSkewX() + amount);
        return;
    }
  }

  @Override public void updateMeasureState(TextPaint textPaint) {
    switch (type) {
      case 0:
        textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * amount);
        return;
      default:
        textPaint.setTextSkewX(textPaint.getTextSkewX() + amount);
        return;
    }
  }
}
