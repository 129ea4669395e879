/*
 * Turns a row click into a call on the holder's listener. kind, fixed at construction, picks how
 * holder is cast and where item goes, and every branch returns Unit so the object can serve as a
 * view click function.
 */
package locations;

import android.view.View;

import app.cards2.LibraryCardCallback;
import app.cards2.Observer;
import app.library.adapters.ItemViewHolder;
import cards.ClientFactory;
import com.selsanex.database.entities.LibraryCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The item lists' row clicks: kind says which row the holder is and what the click hands on, item is
 * the row's item.
 */
public final class ClickHandler implements Function1<View, Unit> {
    public final int kind;
    public final Object holder;
    public final Object item;

    public ClickHandler(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Unit invoke(View view) {
        switch (kind) {
            // The casts trust kind, so a holder of another class throws ClassCastException on
            // click.
            case 8:
                // A consortium member's row hands its member to the rows' callback.
                ((LibraryCardCallback) ((ItemViewHolder) holder).actions).selectMember(item);
                return Unit.INSTANCE;
            case 13:
                // A stored card's row hands its card to whoever hears a picked card, if anyone does.
                Observer observer = ((ClientFactory) holder).observer;
                if (observer != null) {
                    observer.onCardSelected((LibraryCard) item);
                }
                return Unit.INSTANCE;
            default:
                // A kind other than 8 or 13 throws IllegalArgumentException naming that kind, at
                // click time rather than at construction.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
