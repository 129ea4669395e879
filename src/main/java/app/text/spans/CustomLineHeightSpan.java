/*
 * Forces every line that this span covers to a fixed pixel height by rewriting the ascent and
 * descent that the layout passes to chooseHeight. The first call that adjusts a line works out how
 * to split the extra or missing space from that line's font metrics and stores the result in the
 * cached fields. Every later line reuses those cached values. The first line can keep the font's
 * own top when alignTop is set, and the last line can keep the font's own bottom when alignBottom
 * is set.
 */
package app.text.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * This span allow to set custom line height in px units.
 * It also allows to specify offset ratio specifies how much of extra space should be given to
 * the top of the line. -1 means to use font-specific ratio.
 */
public final class CustomLineHeightSpan implements LineHeightSpan {

  public final float lineHeight;
  public final float topRatio;
  public final int spanEnd;
  public final boolean alignTop;
  public final boolean alignBottom;
  /**
   * Integer.MIN_VALUE means the cache is still empty; chooseHeight fills all cached and adjust
   * fields together on its first adjusting call and never recomputes them afterwards.
   */
  public int cachedAscent;
  public int cachedTopDelta;
  public int cachedDescent;
  public int cachedBottom;
  public int ascentAdjust;
  public int descentAdjust;

  public CustomLineHeightSpan(
      float lineHeight,
      int spanEnd,
      boolean alignTop,
      boolean alignBottom,
      float topRatio
  ) {
    this.lineHeight = lineHeight;
    this.spanEnd = spanEnd;
    this.alignTop = alignTop;
    this.alignBottom = alignBottom;
    this.topRatio = topRatio;
    cachedAscent = Integer.MIN_VALUE;
    cachedTopDelta = Integer.MIN_VALUE;
    cachedDescent = Integer.MIN_VALUE;
    cachedBottom = Integer.MIN_VALUE;

    // The check runs after the fields are assigned, but throwing still aborts construction;
    // exactly -1 is accepted as the marker for a font-derived ratio.
    if (!(0.0f <= topRatio && topRatio <= 1.0f) && topRatio != -1.0f) {
      throw new IllegalStateException("topRatio should be in [0..1] range or -1");
    }
  }

  @Override
  public void chooseHeight(
      CharSequence text,
      int start,
      int end,
      int spanstartv,
      int lineHeight,
      Paint.FontMetricsInt fontMetricsInt
  ) {
    int targetHeight = (int) (float) Math.ceil(this.lineHeight);
    int originalHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
    // A zero or negative font height leaves the metrics untouched, and it also keeps the -1 ratio
    // below from dividing by zero.
    if (originalHeight <= 0) {
      return;
    }

    boolean isFirstSpan = (start == 0);
    boolean isLastSpan = (end == spanEnd);

    // Nothing is adjusted when one span covers the whole line and both alignments are set
    if (!(isFirstSpan && isLastSpan && alignTop && alignBottom)) {
      if (cachedAscent == Integer.MIN_VALUE) {
        int requiredLineHeight = targetHeight - originalHeight;
        // A ratio of -1 splits the free space by the font's ascent / descent ratio.
        float topRatio = this.topRatio;
        if (topRatio == -1.0f) {
          // Example: ascent -16 and descent 4 give a ratio of 16/20 = 0.8.
          topRatio = (float) Math.abs(fontMetricsInt.ascent) / (float)
              (fontMetricsInt.descent - fontMetricsInt.ascent);
        }

        // Growing lines give the descent (1 - ratio) of the free space; shrinking lines use the
        // ratio itself. Example: lineHeight 30, ascent -16, descent 4, ratio 0.5 give required 10
        // and topSpace 5. The descent becomes 9 and the top delta 9 - 30 = -21, so the line is
        // exactly 30 px.
        int topSpace = (int) (float) (requiredLineHeight <= 0
            ? Math.ceil(topRatio * requiredLineHeight)
            : Math.ceil((1.0f - topRatio) * requiredLineHeight));

        cachedDescent = topSpace + fontMetricsInt.descent;
        cachedTopDelta = cachedDescent - targetHeight;
        cachedAscent = alignTop ? fontMetricsInt.ascent : cachedTopDelta;
        cachedBottom = alignBottom ? fontMetricsInt.descent : cachedDescent;
        ascentAdjust = fontMetricsInt.ascent - cachedAscent;
        descentAdjust = cachedBottom - fontMetricsInt.descent;
      }

      // Only the line starting at offset 0 takes the possibly aligned ascent, and only the line
      // ending at spanEnd takes the possibly aligned bottom; middle lines always get the full
      // target height.
      fontMetricsInt.ascent = isFirstSpan ? cachedAscent : cachedTopDelta;
      fontMetricsInt.descent = isLastSpan ? cachedBottom : cachedDescent;
    }
  }
}
