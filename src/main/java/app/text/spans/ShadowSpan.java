/*
 * Puts a fixed shadow layer on the paint whenever text is drawn. The shadow does not take part in
 * measuring.
 */
package app.text.spans;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Span controlling shadowLayer attribute
 */
public final class ShadowSpan extends CharacterStyle {
  public final int shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;

  public ShadowSpan(float shadowDx, float shadowDy, float shadowRadius, int shadowColor) {
    super();
    this.shadowColor = shadowColor;
    this.shadowDx = shadowDx;
    this.shadowDy = shadowDy;
    this.shadowRadius = shadowRadius;
  }

  @Override public void updateDrawState(TextPaint textPaint) {
    // The paint call takes the radius first and the color last, which is a different order from
    // the constructor's.
    textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
  }
}
