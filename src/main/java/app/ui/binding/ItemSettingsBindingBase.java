/*
 * Holds the views of a header row and the HomeViewModel that a subclass binds to them. The
 * constructor only stores the views it is given, and the getters return those same objects under
 * other names.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.home.HomeViewModel;

public abstract class ItemSettingsBindingBase extends ViewDataBinding {
    public final ImageView closeButton;
    public final ConstraintLayout container;
    public final View divider;
    public final ImageButton iconView;
    public final ImageButton libraryButton;
    public final ImageButton primaryButton;
    public final TextView secondaryButton;
    public final ImageButton settingsButton;
    public final TextView subtitleView;
    /**
     * A plain field: assigning it sets no dirty bit and requests no rebind, so a new model reaches
     * the views only when a later executeBindings reads it.
     */
    public HomeViewModel viewModel;

    /**
     * Declares four observable slots to the superclass, one for each LiveData the binding subclass
     * registers. Arguments are stored by position: the first three ImageButtons become
     * primaryButton, libraryButton and iconView, the ImageView becomes closeButton, the two
     * TextViews become secondaryButton then subtitleView, and the last ImageButton becomes
     * settingsButton.
     */
    public ItemSettingsBindingBase(DataBindingComponent bindingComponent, View view, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, TextView textView2, ImageButton imageButton4, View view2) {
        super(bindingComponent, view, 4);
        this.primaryButton = imageButton;
        this.libraryButton = imageButton2;
        this.iconView = imageButton3;
        this.closeButton = imageView;
        this.secondaryButton = textView;
        this.container = constraintLayout;
        this.subtitleView = textView2;
        this.settingsButton = imageButton4;
        this.divider = view2;
    }

    /** The library's logo. */
    public ImageView getLogoImageView() {
        return closeButton;
    }

    /** The text beside the logo. */
    public TextView getLogoTextView() {
        return secondaryButton;
    }

    /** The header's layout. */
    public ConstraintLayout getMainLayout() {
        return container;
    }

    /** The button that opens the library messages (its icon shows unread ones). */
    public ImageButton getLibraryMessageImageButton() {
        return iconView;
    }

    /** The button that opens the library card. */
    public ImageButton getLibraryCardImageButton() {
        return libraryButton;
    }

    /** The button that opens the settings. */
    public ImageButton getSettingsImageButton() {
        return settingsButton;
    }

    /** The button that opens the self-checkout. */
    public ImageButton getCheckoutImageButton() {
        return primaryButton;
    }
}
