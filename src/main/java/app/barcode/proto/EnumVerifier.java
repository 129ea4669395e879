/*
 * Checks an int against one of four rules chosen by mode. Mode 0 and any unlisted mode accept 0–2,
 * and mode 1 accepts 0–3. Mode 2 accepts what FormatCodes.forNumber maps to non-zero, and mode 3
 * what ValueTypeCodes.forNumber maps to non-zero. The message field tables refer to the static
 * instances.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.T_2;

import app.library.support.FormatCodes;
import app.library.support.ValueTypeCodes;

public final class EnumVerifier implements T_2 {

    public static final EnumVerifier DEFAULT_VERIFIER = new EnumVerifier(0);
    public static final EnumVerifier SECOND_VERIFIER = new EnumVerifier(1);
    public static final EnumVerifier THIRD_VERIFIER = new EnumVerifier(2);
    public static final EnumVerifier FOURTH_VERIFIER = new EnumVerifier(3);
    /**
     * Mode 4 has no case of its own, so FIFTH_VERIFIER takes the default branch and behaves like
     * DEFAULT_VERIFIER.
     */
    public static final EnumVerifier FIFTH_VERIFIER = new EnumVerifier(4);
    public final int mode;

    public EnumVerifier(int n) {
        this.mode = n;
    }

    @Override
    public final boolean a(int value) {
        boolean result;

        switch (this.mode) {
            case 0:
                result = (value == 0 || value == 1 || value == 2) ? true : false;
                break;

            case 1:
                result = (value == 0 || value == 1 || value == 2 || value == 3) ? true : false;
                break;

            case 2:
                result = (FormatCodes.forNumber(value) != 0);
                break;

            case 3:
                result = (ValueTypeCodes.forNumber(value) != 0);
                break;

            default:
                result = (value == 0 || value == 1 || value == 2);
                break;
        }

        return result;
    }
}
