/*
 * Packs the arguments for one of three composable recompositions into a two-argument function
 * object, chosen by kind. Kind 0 recomposes a calendar icon from two strings. Kind 1 recomposes a
 * personalized promos card from a promo model and a callback. Any other kind recomposes the
 * disclaimer card from a string and a callback. On invoke, the composer and an integer arrive as
 * arguments and are passed on together with the stored flags.
 */
package app.promos;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import com.selsanex.core.datamodels.requestmodel.PromosModel;
import com.selsanex.coreui.PersonalizedPromosKt;

public final class PromoAction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    public PromoAction(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts assume that first and second match the kind; a mismatch fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return PersonalizedPromosKt.recomposeCalendarIcon((String) this.first, (String) this.second, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return PersonalizedPromosKt.recomposePersonalizedPromosCard((PromosModel) this.first, (Function0) this.second, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PersonalizedPromosKt.recomposePersonalizedPromosDisclaimerCard((String) this.first, (Function0) this.second, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
