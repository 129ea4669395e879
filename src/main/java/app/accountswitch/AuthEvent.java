package app.accountswitch;

import n6.Announcer;

import y9.EnumEntries;

public enum AuthEvent {
    CARD_ADDED,
    LOGGED_IN,
    PENDING_REGISTRATION,
    LOGGED_OUT;

    /**
     * Lists the constants in declaration order; reordering them changes ordinals.
     */
    private static final EnumEntries ENTRIES = Announcer.enumEntries(values());
}
