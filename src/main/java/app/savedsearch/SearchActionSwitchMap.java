/*
 * Filled once when the class loads: RUN_SEARCH maps to 1 and OPEN_ACTIONS to 2.
 */
package app.savedsearch;

// Maps SearchAction ordinals to switch case labels
public abstract class SearchActionSwitchMap {
    public static final int[] SEARCH_ACTION_CASES;

    static {
        // Unset slots stay 0; a missing constant's NoSuchFieldError is swallowed, leaving its slot
        // at 0.
        int[] cases = new int[SearchAction.values().length];
        try {
            cases[SearchAction.RUN_SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SearchAction.OPEN_ACTIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        SEARCH_ACTION_CASES = cases;
    }
}
