/*
 * Holds a zero index and a size value packed from two NaN floats by FloatPacking.pack.
 */
package app.layout;

import app.shared.FloatPacking;

public abstract class MeasureConstants {
    public static final int ZERO_INDEX;
    public static final long UNSPECIFIED_SIZE;

    static {
        ZERO_INDEX = 0;
        UNSPECIFIED_SIZE = FloatPacking.pack(Float.NaN, Float.NaN);
    }
}
