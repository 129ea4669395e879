/*
 * Has the same shape as TextPairA: two strings that start empty, a default instance and a memoized
 * byte. BarcodeMessage.getTextPairB falls back to the default instance when its field is null, so
 * that getter never returns null.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class TextPairB extends O_2 implements o0_2 {
    private static final TextPairB DEFAULT_INSTANCE;
    private int bitField0_;
    private byte memoizedIsInitialized;
    private String firstText;
    private String secondText;

    static {
        TextPairB phoneMessage = new TextPairB();
        DEFAULT_INSTANCE = phoneMessage;
        O_2.g(TextPairB.class, phoneMessage);
    }

    public TextPairB() {
        this.memoizedIsInitialized = (byte) 2;
        this.firstText = "";
        this.secondText = "";
    }

    public static TextPairB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int arg, O_2 value) {
        // Arg 1 reads the cached byte, which starts at 2 and becomes 0 or 1 only when arg 2 or an
        // unlisted arg arrives with a null or non-null value. Args 3 to 6 give the field table, a
        // new instance, a MessageBuilder over the default and the default itself.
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
                return new TextPairB();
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

    public final String getFirstText() {
        return this.firstText;
    }

    public final String getSecondText() {
        return this.secondText;
    }
}
