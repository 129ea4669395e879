/*
 * Holds a single constant whose string key, fixed at construction, is read through getKey.
 */
package app.strings;

/** The key of the open-source licence text, whose link placeholder the library's information fills. */
public enum LicenseStrings {
    OPEN_SOURCE_LICENSE("openSourceLicense");
    private final String key;

    LicenseStrings(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
