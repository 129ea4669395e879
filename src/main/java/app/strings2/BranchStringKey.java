/*
 * Ties each text on a branch location screen, from section headings to opening times and events,
 * to the string key that getKey returns.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum BranchStringKey {
    BRANCH_PLAN_VISIT("visitBranchPlanText"),
    BRANCH_CONTACT_INFORMATION("visitingBranchContactInformationSection"),
    BRANCH_CLOSURES("visitingBranchClosuresSection"),
    BRANCH_HOURS("visitingBranchHoursOfOperationSection"),
    BRANCH_FEATURES("visitingBranchFeaturesSection"),
    BRANCH_FACILITIES("visitingBranchFacilitiesSection"),
    BRANCH_ADDRESS("visitingBranchAddress"),
    /**
     * Returns visitingBranchPhoneNumber, a phone key even though the constant's name says address.
     */
    BRANCH_PHONE_ADDRESS("visitingBranchPhoneNumber"),
    BRANCH_EMAIL_ADDRESS("visitingBranchEmailAddress"),
    /**
     * Some keys have no visiting or branch prefix: this one returns closed, and BRANCH_OPENS_AT
     * and BRANCH_CLOSES_AT return opensAt and closesAt.
     */
    BRANCH_CLOSED("closed"),
    BRANCH_CUSTOM_DETAILS("visitingBranchViewDetails"),
    BRANCH_SPECIAL_HOURS("visitingBranchSpecialHours"),
    BRANCH_TIMING("branchTiming"),
    BRANCH_OPENS_AT("opensAt"),
    BRANCH_CLOSES_AT("closesAt"),
    BRANCH_ALERT("locationAlertText"),
    BRANCH_EVENTS("visitingBranchLocalEventsSection"),
    BRANCH_VIEW_ALL_EVENTS("viewAllEvents");

    private final String key;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private BranchStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
