/*
 * Draws one promo row's Compose content. invoke first lets the composer skip when nothing changed,
 * then casts item and holder by kind and draws the matching card with a click lambda built on that
 * pass. The lambdas capture the holder, so the disclaimer reads its context, and the card its
 * callback, only when clicked.
 */
package promoui;

import androidx.compose.runtime.Composer;

import adapters.ItemClickCallback;

import app.library.support.ConnectivityHelper;
import app.search.ui.PromoDisclaimerItem;
import app.search.ui.PromoItem;

import com.selsanex.coreui.PersonalizedPromosKt;
import com.selsanex.core.datamodels.requestmodel.PromosModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The content DelegateAdapter sets on a promo row's ComposeView: kind 0 draws the promos
 * disclaimer, whose click shows its dialog message; kind 1 a promo card, whose click hands a
 * PromoItem to the holder's callback (the roles of the merged ActionRunner's kinds 16 and 17).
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
        // When the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped and nothing redraws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Kind 0 is the disclaimer; any other value takes the promo card branch, so its casts must
        // hold.
        if (kind == 0) {
            PromoDisclaimerItem disclaimer = (PromoDisclaimerItem) item;
            ComposeHolder composeHolder = (ComposeHolder) holder;
            Function0<Unit> onClick = () -> {
                // The dialog's context comes from the row's root view at click time.
                ConnectivityHelper.showMessageDialog(composeHolder.binding.rootView.getContext(), disclaimer.message);
                return Unit.INSTANCE;
            };
            PersonalizedPromosKt.PersonalizedPromosDisclaimerCard(disclaimer.label, onClick, composer, 0);
        } else {
            PromosModel promos = (PromosModel) item;
            PromoHolder promoHolder = (PromoHolder) holder;
            Function0<Unit> onClick = () -> {
                // Without a callback the click is dropped.
                if (promoHolder.callback != null) {
                    ((ItemClickCallback) promoHolder.callback).onItemClick(new PromoItem(promos));
                }
                return Unit.INSTANCE;
            };
            PersonalizedPromosKt.PersonalizedPromosCard(promos, onClick, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
