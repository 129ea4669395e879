/*
 * Concrete binding for a toolbar layout with a title, a subtitle and two buttons, driven by a web
 * view model. The view constructor maps the inflated hierarchy into a seven-slot array, hands the
 * toolbar and both buttons to the superclass, clears the layout tags and schedules the first bind.
 * executeBindings then copies the model's texts, brand colour and beta flag into the views and
 * wires a back dismiss action to the toolbar. dirtyFlags, guarded by this object's lock, decides
 * which of those steps run.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.selsanex.core.datamodels.Branding;
import com.google.android.material.button.MaterialButton;

import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.ui.navigation.DismissAction;
import androidx.databinding.ViewDataBinding;
import webview.WebViewModel;

public final class BrandedToolbarBinding2 extends DialogButtonsBinding {

    /**
     * Maps one view ID to array slot 6, so mapBindings places that view where the constructor
     * reads it as the content layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the invalidateAll call at the end of the constructor
     * overwrites it with 2.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;
    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(2131361966, 6);
        sViewsWithIds = ids;
    }

    public BrandedToolbarBinding2(View view) {
        // Seven slots: 0 is the root layout, 1 the toolbar, 2 and 3 the subtitle and title views,
        // 4 and 5 the two buttons, and 6 the content layout.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private BrandedToolbarBinding2(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[4], (Toolbar) bindings[1], (MaterialButton) bindings[5]);
        LinearLayout contentLayout = (LinearLayout) bindings[6];

        this.primaryButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        this.secondaryButton.setTag(null);
        // O(view) must run before invalidateAll(); t() schedules the first bind, which expects this binding
        // attached to its root.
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
            // Reading and clearing the bits together under the lock means an invalidation that
            // arrives mid-bind sets fresh bits for another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        WebViewModel viewModel = this.viewModel;
        String brandColor = null;
        String contactText = null;
        Branding branding = null;
        String titleText = null;
        boolean isBetaBuild = false;
        String secondaryText = null;
        String footerText = null;
        
        // Runs when bit 1 or bit 2 is set; after invalidateAll, for example, 2 & 3 = 2. With a
        // null view model every text stays null and isBetaBuild stays false.
        if ((flags & 3L) != 0L) {
            if (viewModel != null) {
                contactText = (String) viewModel.contactText.getValue();
                branding = (Branding) viewModel.branding.getValue();
                titleText = (String) viewModel.titleText.getValue();
                isBetaBuild = viewModel.isBetaBuild;
                secondaryText = (String) viewModel.secondaryText.getValue();
                footerText = (String) viewModel.footerText.getValue();
            }
            
            // Missing branding leaves brandColor null, and that null is passed to the tint helper
            // as is.
            if (branding != null) brandColor = branding.getPrimaryBrandColor();
        }

        if ((flags & 3L) != 0L) {
            // Each content description repeats the text its view shows. They are set only from API
            // level 4, where setContentDescription was added.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.primaryButton.setContentDescription(titleText);
                this.subtitleView.setContentDescription(contactText);
                this.titleView.setContentDescription(footerText);
                this.secondaryButton.setContentDescription(secondaryText);
            }
            
            TextViewBindingAdapter.setText(this.primaryButton, titleText);
            ViewUtils.setBackgroundTint(this.primaryButton, brandColor);
            // isBetaBuild, which stays false without a view model, is the visibility switch for
            // the primary button.
            ViewUtils.setVisibleOrGone(this.primaryButton, isBetaBuild);
            TextViewBindingAdapter.setText(this.subtitleView, contactText);
            TextViewBindingAdapter.setText(this.titleView, footerText);
            // Always passes the fixed BACK action, together with the view model, which may be
            // null.
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, viewModel, null, null);
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryText);
        }

        // Only bit 2, which invalidateAll sets, reaches this step. So the heading marking runs on
        // a full rebind, not on a change that sets only bit 1.
        if ((flags & 2L) != 0L) {
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a bind is owed.
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Requests a full first bind, then requestRebind() schedules it.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
