/*
 * Abstract binding for the library card page, holding its included card binding, its scroll view
 * and the models the page binds. Those models are a bitmap provider, two card view models, the
 * page's CardViewModel and a LibraryCard. Subclasses implement the four setters, and inflate
 * returns the binding DataBindingUtil creates for library_card_page.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.selsanex.database.entities.LibraryCard;

import bitmap.BitmapProvider;
import com.selsanex.R;
import app.librarycard.CardViewModel;
import app.librarycard.LibraryCardViewModel;
import app.librarycard.LibraryCardViewModel2;

public abstract class NestedScrollBinding extends ViewDataBinding {
    public final LibraryCardBinding2 cardLayout;
    public final NestedScrollView scrollView;
    public BitmapProvider bitmapProvider;
    public LibraryCardViewModel2 libraryInfo;
    public LibraryCardViewModel mAccount;
    /** The card page's own state and its card, which the page sets beside the models above. */
    public CardViewModel cardViewModel;
    public LibraryCard card;
    public static final int sPlaceholder = 0;

    public NestedScrollBinding(DataBindingComponent bindingComponent, View view, LibraryCardBinding2 libraryCardBinding2, NestedScrollView nestedScrollView) {
        // The 1 reserves one observed local field in the base binding.
        super(bindingComponent, view, 1);
        this.cardLayout = libraryCardBinding2;
        this.scrollView = nestedScrollView;
    }

    public static NestedScrollBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.library_card_page, root, attachToRoot);
    }

    /**
     * Takes a BitmapProvider despite the parameter's name; a concrete subclass decides how it is
     * stored.
     */
    public abstract void setLocation(BitmapProvider cardViewModel);

    public abstract void setCard(LibraryCard libraryCard);

    public abstract void setSummary(LibraryCardViewModel2 libraryCardViewModel2);

    public abstract void setAccount(LibraryCardViewModel libraryCardViewModel);
}
