/*
 * Holds two strings, both empty until set, with a shared default instance and a memoized byte
 * handled by j. BarcodeMessage.getTextPairA returns the default instance when its own field is
 * null, so callers get an object even when nothing was stored.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class TextPairA extends O_2 implements o0_2 {
    private static final TextPairA DEFAULT_INSTANCE;
    private int bitField0_;
    private byte memoizedIsInitialized;
    private String firstText;
    private String secondText;

    static {
        TextPairA smsMessage = new TextPairA();
        DEFAULT_INSTANCE = smsMessage;
        O_2.g(TextPairA.class, smsMessage);
    }

    public TextPairA() {
        this.memoizedIsInitialized = (byte) 2;
        this.firstText = "";
        this.secondText = "";
    }

    public static TextPairA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int arg, O_2 value) {
        // Arg 1 returns the byte, which is 2 for a fresh instance until arg 2 or an unmatched arg
        // stores 0 for a null value or 1 otherwise. Arg 3 gives the field table, 4 a new instance,
        // 5 a MessageBuilder and 6 the default.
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
                return new TextPairA();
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
