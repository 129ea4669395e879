/*
 * Binds a close-style toolbar layout to a checkout help view model. The view constructor finds the
 * root, the toolbar, two text views and an image in a five-slot array, clears their tags and
 * schedules a first bind. executeBindings then pulls four strings from the model and uses them as
 * texts, toolbar title and content descriptions, and attaches a CLOSE dismiss action. dirtyFlags,
 * read and cleared under the object's lock, decides which steps run.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.navigation.DismissAction;
import androidx.databinding.ViewDataBinding;
import app.strings.StringsViewModel;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

public final class CloseToolbarBinding extends ViewDataBinding {

    public long dirtyFlags;
    
    public final ImageView imageView;
    
    @NonNull
    public final TextView subtitleView;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final Toolbar toolbar;

    public app.checkout2.CheckoutHelpViewModel viewModel;
    
    public static final int sDefaultValue;

    static {
        sDefaultValue = 0;
    }

    public CloseToolbarBinding(View view) {
        // Passing null for the ID map means mapBindings finds all five views through their layout
        // binding tags alone.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    private CloseToolbarBinding(View view, Object[] bindings) {
        super(null, view, 0);
        // Every bit is set until invalidateAll, called at the end of this constructor, replaces
        // the value with 2.
        this.dirtyFlags = -1L;
        this.imageView = (ImageView) bindings[3];
        this.subtitleView = (TextView) bindings[4];
        this.titleView = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        // Clearing each tag removes the binding marker that mapBindings used, which leaves the
        // views' tags free.
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        app.checkout2.CheckoutHelpViewModel viewModel = this.viewModel;
        String actionText = null;
        String titleText = null;
        String licenseText = null;
        String footerText = null;
        // Bit 1 or 2 triggers the model read. With a null model all four strings stay null, so the
        // texts and the toolbar title are blanked.
        if ((flags & 3L) != 0L) {
            if (viewModel != null) {
                actionText = (String) viewModel.getActionText();
                titleText = (String) viewModel.getTitleText();
                licenseText = (String) viewModel.getLicenseText();
                footerText = (String) viewModel.getFooterText();
            }
        }

        if ((flags & 3L) != 0L) {
            // Descriptions need API level 4 or above. The image is described by the license text,
            // while the subtitle and title reuse the footer and action texts they display.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.imageView.setContentDescription(licenseText);
                this.subtitleView.setContentDescription(footerText);
                this.titleView.setContentDescription(actionText);
            }
            TextViewBindingAdapter.setText(this.subtitleView, footerText);
            TextViewBindingAdapter.setText(this.titleView, actionText);
            // The toolbar title comes from the model's title text, not from either text view.
            this.toolbar.setTitle(titleText);
            ButtonBindingAdapters.bindDismissAction(toolbar, DismissAction.CLOSE, viewModel, null, null);
        }

        // Only a full invalidation (bit 2) marks the toolbar title as a heading; a change that
        // sets just bit 1 skips this.
        if ((flags & 2L) != 0L) {
            ViewUtils.markTitleAsHeading(toolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L ) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
       
        requestRebind();
    }
     
}
