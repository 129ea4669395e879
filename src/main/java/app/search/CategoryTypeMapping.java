/*
 * Builds a table from CategoryType ordinals to switch labels: SEARCH is 1, EXTERNAL_BROWSER 2,
 * WEBVIEW 3, and any other constant 0.
 */
package app.search;

import com.selsanex.core.datamodels.CategoryType;

public abstract class CategoryTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CategoryType.values().length];
        // A constant missing at run time leaves its slot at 0 rather than failing.
        try {
            mapping[CategoryType.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CategoryType.EXTERNAL_BROWSER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CategoryType.WEBVIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
