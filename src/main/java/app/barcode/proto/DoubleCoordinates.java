/*
 * Holds a latitude and a longitude as doubles, both 0.0 until set, with a shared default instance
 * and a memoized byte that j reads and writes. BarcodeMessage.getCoordinates hands out this
 * default instance when its own field is null.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class DoubleCoordinates extends O_2 implements o0_2 {
    private static final DoubleCoordinates DEFAULT_INSTANCE;
    private int bitField0_;
    private double latitude;
    private byte memoizedIsInitialized;
    private double longitude;

    static {
        DoubleCoordinates coordinates = new DoubleCoordinates();
        DEFAULT_INSTANCE = coordinates;
        O_2.g(DoubleCoordinates.class, coordinates);
    }

    public DoubleCoordinates() {
        this.memoizedIsInitialized = (byte) 2;
    }

    public static DoubleCoordinates getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int arg, O_2 value) {
        // Arg 1 returns the byte, which stays 2 until arg 2 or any unmatched arg stores 0 for a
        // null value or 1 otherwise. Arg 3 gives the field table, 4 a new instance, 5 a
        // MessageBuilder and 6 the default.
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
                return new DoubleCoordinates();
            } else if (action == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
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

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
}
