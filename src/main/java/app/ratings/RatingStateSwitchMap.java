/*
 * Builds a table once, at class load, indexed by RatingState ordinal, holding 1 to 4 for POSTED,
 * UPDATED, DELETED and NONE.
 */
package app.ratings;

import com.selsanex.core.datamodels.RatingState;

// Maps RatingState ordinals to the case numbers used in switches over the rating state
public abstract class RatingStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RatingState.values().length];
        // Each store sits in its own try. A constant missing at run time throws NoSuchFieldError,
        // which is swallowed, so that slot stays 0 like any unlisted ordinal.
        try {
            mapping[RatingState.POSTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RatingState.UPDATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RatingState.DELETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RatingState.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
