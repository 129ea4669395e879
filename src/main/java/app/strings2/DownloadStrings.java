/*
 * Maps four download-related messages to localization keys exposed through getKey.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum DownloadStrings {
    DOWNLOAD_NOT_ALLOWED("downloadNotAllowed"),
    DOWNLOAD_COMPLETED("downloadCompleted"),
    /**
     * The key carries an Android suffix that the constant name lacks; getKey returns it verbatim.
     */
    STORAGE_PERMISSION_MESSAGE("storagePermissionRequiredAndroid"),
    OPEN_SETTINGS("openSettings");

    private static final EnumEntries entries;
    private final String key;
    
    private DownloadStrings(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
