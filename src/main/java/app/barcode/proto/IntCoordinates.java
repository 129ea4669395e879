/*
 * Holds an x and a y int, each written by a static setter that also ORs a bit into bitField0_,
 * plus a memoized byte handled by j. Its builder type is DoubleCoordinatesBuilder, both in j and
 * in newBuilder. BarcodeMessage.setEntry stores these objects into its entries list.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class IntCoordinates extends O_2 implements o0_2 {
    private static final IntCoordinates DEFAULT_INSTANCE;
    private int bitField0_;
    private byte memoizedIsInitialized;
    private int x;
    private int y;

    static {
        IntCoordinates coordinates = new IntCoordinates();
        DEFAULT_INSTANCE = coordinates;
        O_2.g(IntCoordinates.class, coordinates);
    }

    public IntCoordinates() {
        this.memoizedIsInitialized = (byte) 2;
    }

    public static DoubleCoordinatesBuilder newBuilder() {
        // The cast matches the builder type that j creates for arg 5.
        return (DoubleCoordinatesBuilder) DEFAULT_INSTANCE.c();
    }

    public static void setX(IntCoordinates coordinates, int value) {
        // setX ORs in bit 1 and setY ORs in bit 2, so setting both leaves bitField0_ at 3.
        // Repeated calls keep the bit set.
        coordinates.bitField0_ |= 1;
        coordinates.x = value;
    }

    public static void setY(IntCoordinates coordinates, int value) {
        coordinates.bitField0_ |= 2;
        coordinates.y = value;
    }

    @Override
    public final Object j(int arg, O_2 value) {
        // Arg 1 reads the byte, 3 gives the table, 4 a new instance, 5 a DoubleCoordinatesBuilder
        // and 6 the default. Other args store 0 for a null value or 1 otherwise.
        int action = arg - 1;

        if (action != 0) {
            if (action == 2) {
                Object[] fields = new Object[]{
                        "",
                        "",
                        ""
                };
                return new x0_2(DEFAULT_INSTANCE, "", fields);
            } else if (action == 3) {
                return new IntCoordinates();
            } else if (action == 4) {
                return new DoubleCoordinatesBuilder(DEFAULT_INSTANCE);
            } else if (action == 5) {
                return DEFAULT_INSTANCE;
            } else {
                memoizedIsInitialized = (value == null) ? (byte) 0 : (byte) 1;
                return null;
            }
        } else {
            return memoizedIsInitialized;
        }
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }
}
