/*
 * Wraps an inflated fragment_library_card view tree for the cards dialog. The views are looked up
 * once in the constructor, and inflate goes through DataBindingUtil. Because nothing is observed
 * or bound, the lifecycle overrides are empty. Callers drive the tabs, pager and buttons
 * themselves through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.selsanex.R;

import app.librarycard.LibraryCardViewModel;
import bitmap.BitmapProvider;

/**
 * Binding of fragment_library_card, the cards dialog: the toolbar, the cards' tabs over their pager
 * and the close button. This layout has no sign-in button (buttonLogin is null); nothing is bound
 * from the view model.
 */
public final class FragmentLibraryCardBinding extends ViewDataBinding {
    public LibraryCardViewModel viewModel;
    /**
     * Settable by callers. Nothing in this binding reads it, just like viewModel.
     */
    public BitmapProvider bitmapProvider;
    public final Toolbar toolbar;
    public final TabLayout cardsTab;
    public final ViewPager2 cardsPager;
    public final MaterialButton buttonClose;
    /**
     * This is always null for this layout, so any caller shared with other layouts must check it
     * for null before setting a click listener.
     */
    public final MaterialButton buttonLogin;
    /** Adds a card (the log-in page as "add card"), where the library allows several. */
    public final MaterialButton buttonAddCard;

    public FragmentLibraryCardBinding(View view) {
        super(null, view, 0);
        toolbar = view.findViewById(R.id.toolbar);
        cardsTab = view.findViewById(R.id.cards_tab);
        cardsPager = view.findViewById(R.id.cards_pager);
        buttonClose = view.findViewById(R.id.button_close);
        // This is set to null explicitly rather than looked up, because the layout has no view
        // with that role.
        buttonLogin = null;
        // findViewById gives null if the inflated layout has no button_add_card, so callers should
        // not assume it is present.
        buttonAddCard = view.findViewById(R.id.button_add_card);
        setRootTag(view);
    }

    public static FragmentLibraryCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_library_card, root, attachToRoot);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
