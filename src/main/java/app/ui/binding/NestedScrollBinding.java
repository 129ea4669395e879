package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.selsanex.database.entities.LibraryCard;

import card.CardViewModel;
import app.librarycard.LibraryCardViewModel;
import app.librarycard.LibraryCardViewModel2;

/**
 * Base binding for a scrolling library card screen; implementations hold the location, summary and
 * account models and bind the card.
 */
public abstract class NestedScrollBinding extends I1.l_2 {
    public final LibraryCardBinding2 container;
    public final NestedScrollView scrollView;
    public CardViewModel mLocation;
    public LibraryCardViewModel2 mSummary;
    public LibraryCardViewModel mAccount;
    public static final int sPlaceholder = 0;

    public NestedScrollBinding(I1.d_2 bindingComponent, View view, LibraryCardBinding2 libraryCardBinding2, NestedScrollView nestedScrollView) {
        // One observed local field is declared for the subclass's bindings.
        super(1, view, bindingComponent);
        this.container = libraryCardBinding2;
        this.scrollView = nestedScrollView;
    }

    public abstract void setLocation(CardViewModel cardViewModel);

    /**
     * The card itself is not stored in a field here; handling is left to implementations.
     */
    public abstract void setCard(LibraryCard libraryCard);

    public abstract void setSummary(LibraryCardViewModel2 libraryCardViewModel2);

    public abstract void setAccount(LibraryCardViewModel libraryCardViewModel);
}
