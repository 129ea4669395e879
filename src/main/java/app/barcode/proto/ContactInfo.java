/*
 * Holds five strings and two ContactEntry sub-records. Both ContactEntry getters fall back to
 * ContactEntry's default instance when the field is null, so neither returns null. No memoized
 * byte is kept: j answers arg 1 with the constant 1 and unmatched args with null.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.O_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ContactInfo extends O_2 implements o0_2 {
    private static final ContactInfo DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * The constructor leaves both of these null, while the strings start empty.
     */
    private ContactEntry nameDetail;
    private ContactEntry addressDetail;
    private String firstName;
    private String lastName;
    private String organization;
    private String job;
    private String note;

    static {
        // DEFAULT_INSTANCE is set before the call to O_2.g, so getDefaultInstance and j's branches
        // see a non-null value from then on.
        ContactInfo vCard = new ContactInfo();
        DEFAULT_INSTANCE = vCard;
        O_2.g(ContactInfo.class, vCard);
    }

    public ContactInfo() {
        this.firstName = "";
        this.lastName = "";
        this.organization = "";
        this.job = "";
        this.note = "";
    }

    public static ContactInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int arg, O_2 value) {
        // Arg 3 gives the field table, 4 a new instance, 5 a MessageBuilder over the default and 6
        // the default. Arg 2 and any unlisted value fall through to null.
        int action = arg - 1;

        if (action != 0) {
            if (action == 2) {
                Object[] fields = new Object[]{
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
                return new ContactInfo();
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

    public final ContactEntry getAddressDetail() {
        ContactEntry detail = this.addressDetail;
        return (detail == null) ? ContactEntry.getDefaultInstance() : detail;
    }

    public final ContactEntry getNameDetail() {
        ContactEntry n = this.nameDetail;
        return (n == null) ? ContactEntry.getDefaultInstance() : n;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getOrganization() {
        return this.organization;
    }

    public final String getJob() {
        return this.job;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getFirstName() {
        return this.firstName;
    }
}
