/*
 * Maps three device-compliance messages to localization keys that getKey returns unchanged; the
 * two non-compliant constants resolve to keys spelled deviceNonCompliant, so search by key text.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum DeviceComplianceStrings {
    LOADING_ACCESSIBILITY_HINT("loadingAccessibilityHint"),
    DEVICE_NON_COMPLAINT_TITLE("deviceNonCompliantTitle"),
    DEVICE_NON_COMPLAINT_MESSAGE("deviceNonCompliantMessage");

    private static final EnumEntries entries;
    private final String key;
    
    private DeviceComplianceStrings(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
