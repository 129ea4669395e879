/*
 * Maps Presenter ordinals to switch labels, built once in the static initializer: ONBOARDING to 1,
 * LIBRARY_CARD to 2 and every other constant to 0.
 */
package login;

import com.selsanex.helpers.Presenter;

public abstract class PresenterMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Presenter.values().length];
        try {
            mapping[Presenter.ONBOARDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Presenter.LIBRARY_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
