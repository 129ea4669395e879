/*
 * Converts font sizes between sp and dp using two parallel tables of equal, nonzero length. dpToSp
 * and spToDp pass the same tables to one helper with their roles swapped, so both directions use
 * the same mapping. equals and hashCode compare the tables by content, not by reference.
 */
package app.fontscale;

import kotlin.jvm.internal.Intrinsics;

import a8.e_2;

import java.util.Arrays;

public final class FontScaleConverter implements UnitConverter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        // For example, tables of lengths 3 and 4 are rejected, and so are two empty tables.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
        // The arrays are stored as given, not copied, so a caller that changes them afterwards
        // changes both the conversions and the hash code.
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float dpToSp(float value) {
        return e_2.d(value, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float spToDp(float value) {
        return e_2.d(value, this.fromSpValues, this.toDpValues);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter fontScaleConverter = (FontScaleConverter) obj;
        float[] otherFromSpValues = fontScaleConverter.fromSpValues;
        float[] ownFromSpValues = this.fromSpValues;
        if (Arrays.equals(ownFromSpValues, otherFromSpValues)) {
            return Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues);
        }
        return false;
    }

    public final int hashCode() {
        // The content hash of fromSpValues times 31, plus that of toDpValues; this matches equals,
        // which needs both tables equal element by element.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }

    public final String toString() {
        String fromSpText = Arrays.toString(this.fromSpValues);
        Intrinsics.checkNotNullExpressionValue(fromSpText, "toString(this)");
        String toDpText = Arrays.toString(this.toDpValues);
        Intrinsics.checkNotNullExpressionValue(toDpText, "toString(this)");
        return "FontScaleConverter{fromSpValues=" + fromSpText + ", toDpValues=" + toDpText + "}";
    }
}
