package app.deeplink;

import kotlin.enums.EnumEntries;

import n6.f3;

/**
 * Single-valued enum; $ENTRIES is filled once from values() when the class loads.
 */
public enum RequestOutcome {
    SUCCESS;

    private static final EnumEntries<RequestOutcome> $ENTRIES;

    static {
        $ENTRIES = f3.a(values());
    }
}
