/*
 * Turns underline and strike-through on or off while text is drawn. Both flags are always written,
 * so a false value clears a decoration that an earlier span set.
 */
package app.text.spans;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/** Provides functionality of underlined and strike-through text spans. */
public final class DecorationSpan extends CharacterStyle {
  public final boolean strikeThrough;
  public final boolean underline;

  public DecorationSpan(boolean underline, boolean strikeThrough) {
    super();
    this.underline = underline;
    this.strikeThrough = strikeThrough;
  }

  @Override public void updateDrawState(TextPaint textPaint) {
    textPaint.setUnderlineText(underline);
    textPaint.setStrikeThruText(strikeThrough);
  }
}
