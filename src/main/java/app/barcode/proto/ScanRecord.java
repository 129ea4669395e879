/*
 * Holds a version, a label, a byte payload and a list. parseFrom builds one from raw bytes, and
 * getEntries exposes the list as stored. Its field table names BarcodeMessage.class and
 * DEFAULT_VERIFIER, which accepts only 0, 1 and 2. j handles the memoized byte along with the
 * table, instance, builder and default requests.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.D_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.X_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y_2;

public final class ScanRecord extends O_2 implements o0_2 {
    private static final ScanRecord DEFAULT_INSTANCE;
    private int bitField0_;
    private X_2 entries;
    private byte memoizedIsInitialized;
    private int version;
    private String label;
    private y_2 payload;

    static {
        ScanRecord scanRecord = new ScanRecord();
        DEFAULT_INSTANCE = scanRecord;
        O_2.g(ScanRecord.class, scanRecord);
    }

    public ScanRecord() {
        this.memoizedIsInitialized = (byte) 2;
        this.entries = w0_2.I;
        this.label = "";
        this.payload = y_2.G;
    }

    /**
     * Passes the default instance, the bytes and the registry to O_2.e and casts the result. An
     * a0_2 from that call is not caught here and reaches the caller.
     */
    public static ScanRecord parseFrom(byte[] data, D_2 registry) throws a0_2 {
        return (ScanRecord) O_2.e(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object j(int arg, O_2 value) {
        // Arg 2, or any arg outside 1 and 3–6, stores 0 when value is null and 1 otherwise, then
        // returns null. Arg 1 reads that byte back. Arg 3 gives the table, 4 a new instance, 5 a
        // MessageBuilder and 6 the default.
        int action = arg - 1;

        if (action != 0) {
            if (action == 2) {
                Object[] fields = new Object[]{
                        "",
                        "",
                        BarcodeMessage.class,
                        "",
                        EnumVerifier.DEFAULT_VERIFIER,
                        "",
                        ""
                };
                return new x0_2(DEFAULT_INSTANCE, "", fields);
            } else if (action == 3) {
                return new ScanRecord();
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

    public final X_2 getEntries() {
        return this.entries;
    }
}
