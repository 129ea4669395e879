/*
 * Lookup tables from enum ordinals to small case numbers, indexed by ordinal() to switch on
 * NavigationTransition and Presenter. Unlisted constants map to 0. For example, FROM_LIBRARY_CARD
 * maps to 2, while FROM_LOGIN, which is not listed, maps to 0.
 */
package app.barcode;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;

public abstract class NavigationMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] transitions = new int[NavigationTransition.values().length];
        // Each assignment has its own catch, so a constant missing at run time leaves its slot at
        // 0 while the other entries still fill.
        try {
            transitions[NavigationTransition.FROM_ONBOARDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            transitions[NavigationTransition.FROM_LIBRARY_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = transitions;
        int[] presenters = new int[Presenter.values().length];
        try {
            presenters[Presenter.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            presenters[Presenter.LIBRARY_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            presenters[Presenter.SEARCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            presenters[Presenter.BARCODE_CHECKOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = presenters;
    }
}
