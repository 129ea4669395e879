/*
 * Pairs a margin SpacingSize with a padding PaddingSize, both required, as one value object for
 * item sizing.
 */
package app.borrowing;

import kotlin.jvm.internal.Intrinsics;

public final class SizeAttributes {

    public final SpacingSize margin;

    public final PaddingSize padding;

    public SizeAttributes(SpacingSize spacingSize, PaddingSize paddingSize) {
        Intrinsics.checkNotNullParameter(spacingSize, "margin");
        Intrinsics.checkNotNullParameter(paddingSize, "padding");
        this.margin = spacingSize;
        this.padding = paddingSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeAttributes)) {
            return false;
        }
        SizeAttributes sizeAttributes = (SizeAttributes) obj;
        // Enum constants are singletons, so == here gives the same result as equals.
        return this.margin == sizeAttributes.margin && this.padding == sizeAttributes.padding;
    }

    @Override
    public final int hashCode() {
        // With margin hash m and padding hash p the result is m*31 + p, so swapping which value
        // holds which hash changes the result unless m equals p.
        return this.padding.hashCode() + (this.margin.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SizeAttributes(margin=" + this.margin + ", padding=" + this.padding + ")";
    }
}
