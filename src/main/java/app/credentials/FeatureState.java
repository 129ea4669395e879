/*
 * Two-valued switch; DISABLED is declared first, so its ordinal is 0.
 */
package app.credentials;


import kotlin.enums.EnumEntries;

public enum FeatureState {
    DISABLED,
    ENABLED;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
