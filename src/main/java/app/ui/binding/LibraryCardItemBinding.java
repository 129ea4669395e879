/*
 * Abstract binding for a library card list item with a circular avatar and three text views. It
 * holds the card entity and a localized-strings view model, which a subclass reads when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.selsanex.database.entities.LibraryCard;

import de.hdodenhof.circleimageview.CircleImageView;

import app.cards2.LocalizedStringsViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class LibraryCardItemBinding extends ViewDataBinding {
    public static final int UNSET_FLAG = 0;
    public final CircleImageView avatarView;
    public final TextView nameView;
    public final TextView numberView;
    public final TextView summaryView;

    public LibraryCard libraryCard;
    public LocalizedStringsViewModel viewModel;

    public LibraryCardItemBinding(DataBindingComponent bindingComponent,
            View root, CircleImageView avatarView, TextView nameView,
            TextView numberView, TextView summaryView) {
        // Passes 0 observable local fields; the subclass supplies the views after it maps the
        // layout.
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.numberView = numberView;
        this.summaryView = summaryView;
    }
}
