/*
 * Sets either font feature settings or a typeface on the paint, chosen by type. It does this for
 * both drawing and measuring, so the measured width matches the drawn glyphs.
 */
package app.text.spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Applies font feature settings (type 0) or a typeface (any other type) to the text.
 */
public final class FontSpan extends MetricAffectingSpan {
  public final int type;
  public final Object value;

  public FontSpan(int type, Object obj) {
    super();
    this.type = type;
    value = obj;
  }

  @Override public void updateDrawState(TextPaint textPaint) {
    switch (type) {
      case 0:
        // For type 0, value must be a String; any other type needs a Typeface, and the wrong class
        // throws ClassCastException here.
        textPaint.setFontFeatureSettings((String) value);
        return;
      default:
        textPaint.setTypeface((Typeface) value);
        return;
    }
  }

  @Override public void updateMeasureState(TextPaint textPaint) {
    switch (type) {
      case 0:
        textPaint.setFontFeatureSettings((String) value);
        return;
      default:
        textPaint.setTypeface((Typeface) value);
        return;
    }
  }
}
