/*
 * Painter that fills the whole draw area with one packed color, applying the alpha and color
 * filter most recently set. It reports a fixed constant instead of a measured intrinsic size.
 * Equality, hashing and text depend only on the color.
 */
package graphics.painter;

import canvas.ColorFilter;
import canvas.support.UnsignedLongFormat;

import drawing.DrawScope;

public final class ColorPainter extends Painter {
    public final long color;
    public float alpha3;
    public ColorFilter colorFilter3;

    public ColorPainter(long color) {
        this.color = color;
        this.alpha3 = 1.0f;
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alpha3 = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter3) {
        this.colorFilter3 = colorFilter3;
    }

    @Override
    public final long getIntrinsicSize() {
        return 9205357640488583168L;
    }

    @Override
    public final void draw(DrawScope drawScope) {
        float alpha = this.alpha3;
        ColorFilter colorFilter = this.colorFilter3;
        // Draws from offset 0 with the current alpha and filter, so setter changes take effect on
        // the next draw.
        DrawScope.f(drawScope, this.color, 0L, alpha, colorFilter, 86);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPainter)) {
            return false;
        }
        // Alpha and color filter are ignored, so two painters of the same color compare equal even
        // after different setAlpha calls.
        return UnsignedLongFormat.areEqual(this.color, ((ColorPainter) obj).color);
    }

    public final int hashCode() {
        int hashSeed = UnsignedLongFormat.hashSeed;
        // Hashes only the color, consistent with equals.
        return Long.hashCode(this.color);
    }

    public final String toString() {
        return "ColorPainter(color=" + UnsignedLongFormat.toText(this.color) + ")";
    }
}
