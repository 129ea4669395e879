package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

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
public abstract class NestedScrollBinding extends ViewDataBinding {
    public final LibraryCardBinding2 container;
    public final NestedScrollView scrollView;
    public CardViewModel mLocation;
    public LibraryCardViewModel2 mSummary;
    public LibraryCardViewModel mAccount;
    public static final int sPlaceholder = 0;

    public NestedScrollBinding(DataBindingComponent bindingComponent, View view, LibraryCardBinding2 libraryCardBinding2, NestedScrollView nestedScrollView) {
        // One observed local field is declared for the subclass's bindings.
        super(bindingComponent, view, 1);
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
