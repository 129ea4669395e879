/*
 * Holds a MIME type string and a list of kinds, with a shared default instance and a dispatch
 * method j that answers numbered requests. Unlike most messages here it keeps no memoized byte, so
 * j answers arg 1 with the constant 1.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.X_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class Attachment extends O_2 implements o0_2 {
    private static final Attachment DEFAULT_INSTANCE;
    private int bitField0_;
    private X_2 attachmentKinds;
    private String mimeType;

    static {
        Attachment enumContainer = new Attachment();
        DEFAULT_INSTANCE = enumContainer;
        O_2.g(Attachment.class, enumContainer);
    }

    public Attachment() {
        this.mimeType = "";
        this.attachmentKinds = w0_2.I;
    }

    @Override
    public final Object j(int arg, O_2 value) {
        // action is arg minus 1. Arg 1 gives the byte 1, 3 a field table naming FeatureGate.class,
        // 4 a fresh Attachment, 5 a MessageBuilder over the default and 6 the default itself. Any
        // other arg, including 2, yields null.
        int action = arg - 1;

        if (action != 0) {
            if (action == 2) {
                Object[] fields = new Object[]{
                        "",
                        "",
                        "",
                        FeatureGate.class
                };

                return new x0_2(DEFAULT_INSTANCE, "", fields);
            } else if (action == 3) {
                return new Attachment();
            } else if (action == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            } else if (action != 5) {
                return null;
            } else {
                return DEFAULT_INSTANCE;
            }
        } else {
            return (byte) 1;
        }
    }
}
