/*
 * Three availability states, each tied to the lower-case string that getValue returns, such as
 * ON_ORDER giving "on_order".
 */
package app.library;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AvailabilityStatus {
    AVAILABLE("available"),
    ON_ORDER("on_order"),
    UNAVAILABLE("unavailable");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    AvailabilityStatus(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
