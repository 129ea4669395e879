/*
 * Lists eight theme colors as hex strings of the form #RRGGBB, and getEntries exposes all of them
 * in declaration order.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum ThemeColor {
    COLOR_PURPLE("#5200BB"),
    COLOR_GREEN("#1A4933"),
    COLOR_RED("#970900"),
    COLOR_BROWN("#804D00"),
    /**
     * Only this value uses lowercase hex letters, so an exact string comparison against it is
     * case-sensitive.
     */
    COLOR_BLUE("#0263f4"),
    COLOR_PINK("#9E1879"),
    COLOR_DARK_GREEN("#006D67"),
    COLOR_DARK_BLUE("#1222AF");

    private static final EnumEntries entries;
    private final String value;
    
    private ThemeColor(final String value) {
        this.value = value;
    }
    
    public static EnumEntries getEntries() {
        return ThemeColor.entries;
    }
    
    public final String getValue() {
        return this.value;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
