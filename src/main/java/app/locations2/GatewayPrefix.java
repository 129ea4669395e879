/*
 * Three named string constants, each readable through getValue; $ENTRIES holds the constant list
 * for Kotlin's entries access.
 */
package app.locations2;


import kotlin.enums.EnumEntries;

public enum GatewayPrefix {

    BIB_AVAILABILITY_GATEWAY_PREFIX("circ_"),
    BIB_FORMAT_GATEWAY_PREFIX("FORMAT."),
    BIB_AVAILABILITY_FIREBASE_PREFIX("bibFormatAvailabilityStatus");

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String value;

    GatewayPrefix(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
