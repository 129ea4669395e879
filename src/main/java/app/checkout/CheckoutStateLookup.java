/*
 * Function0 that, by id, returns the success sheet's host activity ViewModelStore (0), its default
 * creation extras (1) or its default view-model factory (any other id). Each id calls
 * requireActivity, which throws while the sheet is detached.
 */
package app.checkout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckoutStateLookup extends Lambda implements Function0 {
    public final int id;
    public final CheckoutSuccessSheet sheet;

    public CheckoutStateLookup(CheckoutSuccessSheet sheet, int id) {
        super(0);
        this.id = id;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.sheet.requireActivity().getViewModelStore();
            case 1:
                return this.sheet.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.sheet.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
