/*
 * Holds constant ids for the bindable variable names that the data-binding classes pass to
 * notifyPropertyChanged and setVariable. NAMES is a reverse table from id to name, built once when
 * the class loads. _all is 0, the id data binding uses to mean that every property changed.
 */
package com.selsanex;

import android.util.SparseArray;

/**
 * Ids of the bindable variables the layouts' bindings notify and set (the numbers the binding
 * classes use).
 */
public class BR {
    /**
     * The ids are sparse, with gaps such as 3 to 6. They must stay unique, since NAMES keys on
     * them and a repeated id would overwrite the earlier name.
     */
    public static final int _all = 0;
    public static final int cardModel = 2;
    public static final int bibData = 7;
    public static final int visible = 12;
    public static final int card = 13;
    public static final int summary = 14;
    public static final int text = 23;
    public static final int iconRes = 33;
    public static final int colorRes = 35;
    public static final int available = 43;
    public static final int enabled = 44;
    public static final int showDetails = 46;
    public static final int enabledState = 47;
    public static final int loading = 48;
    public static final int isExpired = 51;
    public static final int item = 54;
    public static final int location = 56;
    public static final int brand = 64;
    public static final int listener = 65;
    public static final int accountModel = 69;
    public static final int mode = 80;
    public static final int actionDescription = 90;
    public static final int errorText = 91;
    public static final int filterText = 94;
    public static final int hintText = 95;
    public static final int viewModel = 100;
    public static final int viewState = 101;

    /**
     * SparseArray fits these small, sparse int keys. Looking up an id with no entry, for example
     * 3, returns null.
     */
    public static final SparseArray<String> NAMES = new SparseArray<>();

    static {
        NAMES.put(_all, "_all");
        NAMES.put(cardModel, "cardModel");
        NAMES.put(bibData, "bibData");
        NAMES.put(visible, "visible");
        NAMES.put(card, "card");
        NAMES.put(summary, "summary");
        NAMES.put(text, "text");
        NAMES.put(iconRes, "iconRes");
        NAMES.put(colorRes, "colorRes");
        NAMES.put(available, "available");
        NAMES.put(enabled, "enabled");
        NAMES.put(showDetails, "showDetails");
        NAMES.put(enabledState, "enabledState");
        NAMES.put(loading, "loading");
        NAMES.put(isExpired, "isExpired");
        NAMES.put(item, "item");
        NAMES.put(location, "location");
        NAMES.put(brand, "brand");
        NAMES.put(listener, "listener");
        NAMES.put(accountModel, "accountModel");
        NAMES.put(mode, "mode");
        NAMES.put(actionDescription, "actionDescription");
        NAMES.put(errorText, "errorText");
        NAMES.put(filterText, "filterText");
        NAMES.put(hintText, "hintText");
        NAMES.put(viewModel, "viewModel");
        NAMES.put(viewState, "viewState");
    }
}
