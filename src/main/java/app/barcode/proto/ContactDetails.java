/*
 * Holds a name, a title, a flag and a format number, with a memoized byte managed by j.
 * getFormatCode maps a stored format of 0–3 to 1–4, and 0–3 is exactly the range SECOND_VERIFIER
 * in the field table accepts.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ContactDetails extends O_2 implements o0_2 {
    private static final ContactDetails DEFAULT_INSTANCE;
    private int bitField0_;
    private int format;
    private boolean flagged;
    private byte memoizedIsInitialized;
    private String name;
    private String title;

    static {
        ContactDetails defaultInstance = new ContactDetails();
        DEFAULT_INSTANCE = defaultInstance;
        O_2.g(ContactDetails.class, defaultInstance);
    }

    public ContactDetails() {
        this.memoizedIsInitialized = (byte) 2;
        this.name = "";
        this.title = "";
    }

    public static ContactDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int arg, O_2 value) {
        // Arg 1 returns the cached byte, 3 the field table, 4 a new instance, 5 a MessageBuilder
        // over the default and 6 the default. Any other arg stores 0 for a null value or 1
        // otherwise, then returns null.
        int action = arg - 1;

        if (action != 0) {
            if (action == 2) {
                Object[] fields = new Object[]{
                        "",
                        "",
                        "",
                        EnumVerifier.SECOND_VERIFIER,
                        "",
                        ""
                };

                return new x0_2(DEFAULT_INSTANCE, "", fields);
            } else if (action == 3) {
                return new ContactDetails();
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

    public final String getTitle() {
        return this.title;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Stored values 0, 1, 2 and 3 map to 1, 2, 3 and 4. Any other number, such as 7, takes the
     * default branch to 0 and then comes out as 1, so it reads the same as a stored 0.
     */
    public final int getFormatCode() {
        int action;

        int selector = this.format;

        switch (selector) {
            case 0:
                action = 1;
                break;

            case 1:
                action = 2;
                break;

            case 2:
                action = 3;
                break;

            case 3:
                action = 4;
                break;

            default:
                action = 0;
                break;
        }

        if (action == 0) {
            return 1;
        } else {
            return action;
        }
    }
}
