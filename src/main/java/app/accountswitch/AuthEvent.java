/*
 * Enumerates four authentication events; ENTRIES exposes them, in declaration order, as a Kotlin
 * EnumEntries list.
 */
package app.accountswitch;


import kotlin.enums.EnumEntries;

public enum AuthEvent {
    CARD_ADDED,
    LOGGED_IN,
    PENDING_REGISTRATION,
    LOGGED_OUT;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
