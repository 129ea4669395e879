/*
 * Builds a table indexed by PaginationAction ordinal holding the numbers 1 to 4, so FIRST_PAGE
 * (ordinal 0) holds 1 and BACK (ordinal 1) holds 3.
 */
package app.search;

public abstract class DirectionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PaginationAction.values().length];
        // Each entry is set in its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class loading.
        try {
            mapping[PaginationAction.FIRST_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaginationAction.FRESH_QUERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaginationAction.BACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaginationAction.FORWARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
