/*
 * Each constant carries the remote config parameter name it is read by.
 */
package app.config;

/** Remote config parameters that hold settings rather than on/off flags (see FeatureFlag2). */
public enum ConfigKey {
    SEARCH_CATEGORIES("searchCategories");

    private final String key;

    ConfigKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
