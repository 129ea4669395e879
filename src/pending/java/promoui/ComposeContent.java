package promoui;

import androidx.compose.runtime.Composer;

import app.presentation.ActionRunner;
import app.search.ui.PromoDisclaimerItem;

import com.selsanex.coreui.PersonalizedPromosKt;
import com.selsanex.core.datamodels.requestmodel.PromosModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content DelegateAdapter sets on a promo row's ComposeView: kind 0 draws the promos
 * disclaimer (a click shows its dialog message), kind 1 a promo card (a click goes to the holder's
 * callback); both clicks run through ActionRunner (its kinds 16 and 17).
 */
public final class ComposeContent implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Object item;
    public final Object holder;

    public ComposeContent(int kind, Object item, Object holder) {
        this.kind = kind;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            PromoDisclaimerItem disclaimer = (PromoDisclaimerItem) item;
            PersonalizedPromosKt.PersonalizedPromosDisclaimerCard(disclaimer.label, new ActionRunner(16, holder, disclaimer), composer, 0);
        } else {
            PromosModel promos = (PromosModel) item;
            PersonalizedPromosKt.PersonalizedPromosCard(promos, new ActionRunner(17, holder, promos), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
