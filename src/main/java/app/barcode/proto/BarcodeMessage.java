/*
 * Holds a format, a value type, several optional sub-records, strings, byte strings and lists,
 * plus bits in bitField0_ that the hasFlag methods read. The sub-record getters never return null,
 * because a null field falls back to that type's default instance. The format and value-type
 * getters pass the raw int through FormatCodes or ValueTypeCodes, the same lookups that
 * THIRD_VERIFIER and FOURTH_VERIFIER use, and turn a 0 result into 1. j dispatches on its int
 * argument and also caches an initialization byte.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.P_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.V_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.X_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y_2;

import app.library.support.FormatCodes;
import app.library.support.ValueTypeCodes;

public final class BarcodeMessage extends O_2 implements o0_2 {
    private static final BarcodeMessage DEFAULT_INSTANCE;
    /**
     * Each hasFlag method tests one bit, from 0x10 up to 0x1000. For example, a value of 0x30
     * makes hasFlag10 and hasFlag20 true and hasFlag40 false.
     */
    private int bitField0_;
    private int format;
    private int valueType;
    private DetailRecord detail;
    private InfoRecord info;
    private com.google.android.gms.internal.mlkit_vision_barcode_bundled.p_2 bundledMessage;
    private TextPairA textPairA;
    private ContactDetails contactDetails;
    private TextPairB textPairB;
    private DoubleCoordinates coordinates;
    private ContactInfo contactInfo;
    private ExtraRecord extra;
    private Attachment attachment;
    private double doubleValue;
    /**
     * Starts at 2 in the constructor. j reads it for arg 1 and overwrites it with 0 or 1 on its
     * fallback branch.
     */
    private byte memoizedIsInitialized;
    private y_2 bytes;
    private String text;
    private X_2 entries;
    private V_2 numbers;
    private String secondText;
    private X_2 secondaryEntries;
    private boolean flag;
    private y_2 extraBytes;

    static {
        BarcodeMessage message = new BarcodeMessage();
        DEFAULT_INSTANCE = message;
        O_2.g(BarcodeMessage.class, message);
    }

    public BarcodeMessage() {
        this.memoizedIsInitialized = (byte) 2;
        this.bytes = y_2.G;
        this.text = "";
        this.entries = w0_2.I;
        this.numbers = P_2.I;
        this.secondText = "";
        this.secondaryEntries = w0_2.I;
        this.flag = true;
        // Reuses the reference just stored in bytes, so this line must stay after that one. Moved
        // above it, extraBytes would hold null.
        this.extraBytes = this.bytes;
    }

    /**
     * Writes value at index in entries without changing bitField0_.
     */
    public static void setEntry(BarcodeMessage message, int index, IntCoordinates value) {
        X_2 entries = message.entries;
        // copy into a mutable list (doubling its capacity) before writing
        if (!((com.google.android.gms.internal.mlkit_vision_barcode_bundled.r_2) entries).F) {
            int size = entries.size();
            message.entries = entries.g(size == 0 ? 10 : size + size);
        }
        message.entries.set(index, value);
    }

    public final boolean hasFlag10() {
        return (bitField0_ & 0x10) != 0;
    }

    public final boolean hasFlag1000() {
        return (bitField0_ & 0x1000) != 0;
    }

    public final boolean hasFlag20() {
        return (bitField0_ & 0x20) != 0;
    }

    public final boolean hasFlag400() {
        return (bitField0_ & 0x400) != 0;
    }

    public final boolean hasFlag40() {
        return (bitField0_ & 0x40) != 0;
    }

    public final boolean hasFlag80() {
        return (bitField0_ & 0x80) != 0;
    }

    public final boolean hasFlag200() {
        return (bitField0_ & 0x200) != 0;
    }

    public final boolean hasFlag100() {
        return (bitField0_ & 0x100) != 0;
    }

    public final int getFormatCode() {
        // Whenever FormatCodes.forNumber yields 0 the method returns 1 instead, so the result is
        // never 0 for any stored format.
        int code = FormatCodes.forNumber(format);
        return code == 0 ? 1 : code;
    }

    @Override
    public final Object j(int arg, O_2 value) {
        // Arg 1 returns the cached byte, 3 the field table, 4 a new empty BarcodeMessage, 5 a
        // BarcodeMessageBuilder over the default and 6 the default itself. Any other arg, such as
        // 2, stores 0 when value is null and 1 otherwise, then returns null. For example, j(2,
        // null) followed by j(1, null) yields 0.
        int action = arg - 1;

        if (action != 0) {
            if (action == 2) {
                // THIRD_VERIFIER accepts what FormatCodes.forNumber maps to non-zero, and
                // FOURTH_VERIFIER does the same with ValueTypeCodes.forNumber, matching
                // getFormatCode and getValueTypeCode. IntCoordinates.class appears twice.
                Object[] fields = new Object[]{
                        "",
                        "",
                        EnumVerifier.THIRD_VERIFIER,
                        "",
                        "",
                        "",
                        EnumVerifier.FOURTH_VERIFIER,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        IntCoordinates.class,
                        "",
                        "",
                        IntCoordinates.class,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                return new x0_2(DEFAULT_INSTANCE, "", fields);
            } else if (action == 3) {
                return new BarcodeMessage();
            } else if (action == 4) {
                return new BarcodeMessageBuilder(DEFAULT_INSTANCE);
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

    public final int getValueTypeCode() {
        // Uses the same fallback as getFormatCode: a 0 from ValueTypeCodes.forNumber becomes 1.
        int code = ValueTypeCodes.forNumber(valueType);
        return code == 0 ? 1 : code;
    }

    public final int getEntryCount() {
        return entries.size();
    }

    public final com.google.android.gms.internal.mlkit_vision_barcode_bundled.p_2 getBundledMessage() {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.p_2 message = this.bundledMessage;
        // Falls back to p_2.k() when bundledMessage is null.
        return message == null ? com.google.android.gms.internal.mlkit_vision_barcode_bundled.p_2.k() : message;
    }

    public final ContactInfo getContactInfo() {
        ContactInfo info = this.contactInfo;
        // Like the other sub-record getters below, returns the type's default instance when the
        // field is null. A null field therefore reads the same as one holding default values.
        return info == null ? ContactInfo.getDefaultInstance() : info;
    }

    public final DetailRecord getDetail() {
        DetailRecord record = this.detail;
        return record == null ? DetailRecord.getDefaultInstance() : record;
    }

    public final ExtraRecord getExtra() {
        ExtraRecord record = this.extra;
        return record == null ? ExtraRecord.getDefaultInstance() : record;
    }

    public final InfoRecord getInfo() {
        InfoRecord record = this.info;
        return record == null ? InfoRecord.getDefaultInstance() : record;
    }

    public final DoubleCoordinates getCoordinates() {
        DoubleCoordinates point = this.coordinates;
        return point == null ? DoubleCoordinates.getDefaultInstance() : point;
    }

    public final TextPairA getTextPairA() {
        TextPairA pair = this.textPairA;
        return pair == null ? TextPairA.getDefaultInstance() : pair;
    }

    public final TextPairB getTextPairB() {
        TextPairB pair = this.textPairB;
        return pair == null ? TextPairB.getDefaultInstance() : pair;
    }

    public final ContactDetails getContactDetails() {
        ContactDetails details = this.contactDetails;
        return details == null ? ContactDetails.getDefaultInstance() : details;
    }

    public final y_2 getBytes() {
        return this.bytes;
    }

    public final String getText() {
        return this.text;
    }

    public final X_2 getEntries() {
        // Returns the live list. setEntry may replace the field with a copy, so a reference kept
        // from an earlier call can go stale.
        return this.entries;
    }

    public final boolean hasFlag800() {
        return (bitField0_ & 0x800) != 0;
    }
}
