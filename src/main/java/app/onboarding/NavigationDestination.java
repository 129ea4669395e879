/*
 * Four destinations; MembersFragmentObserver branches on their ordinal, so declaration order
 * matters.
 */
package app.onboarding;


import kotlin.enums.EnumEntries;

public enum NavigationDestination {
    ONBOARDING,
    HOME,
    MAIN,
    WEBSITE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
