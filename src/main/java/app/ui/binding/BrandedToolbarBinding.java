/*
 * Binds a branded toolbar layout, in which a toolbar, an action button and title and subtitle text
 * views take their text, content descriptions and the button's tint from the inherited page loader
 * view model. The public constructor maps the inflated views into an array once, and the private
 * one stores them, clears their tags and schedules the first rebind. executeBindings then applies
 * data according to dirty bits. The initial -1, or the bit 2 set by invalidateAll, makes the next
 * pass rebind every view, and bit 2 also marks the toolbar title as a heading.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.selsanex.core.datamodels.Branding;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.onboarding2.PageLoader;
import app.ui.navigation.DismissAction;

/**
 * Layout binding class
 *
 * Holds binding view model for Branded Toolbar
 *
 */
public final class BrandedToolbarBinding
		extends ToolbarButtonBinding {
	/**
	 * Maps a layout view id to its slot in the bindings array for views that are found by id
	 * rather than by tag; slots 5 to 10 hold the guidelines.
	 */
	public static final SparseIntArray sparseArray_;
    @NonNull
	public final AppCompatTextView titleView;
    @NonNull
	public final AppCompatTextView subtitleView;
    /**
     * Starting at -1 sets every bit, so the first executeBindings pass binds all views and also
     * marks the heading.
     */
    public long dirtyFlags = -1L;

	static {
        sparseArray_ = new SparseIntArray();
        BrandedToolbarBinding.sparseArray_.put(2131362813, 5);
        BrandedToolbarBinding.sparseArray_.put(2131361949, 6);
        BrandedToolbarBinding.sparseArray_.put(2131362680, 7);
        BrandedToolbarBinding.sparseArray_.put(2131362135, 8);
        BrandedToolbarBinding.sparseArray_.put(2131362265, 9);
        BrandedToolbarBinding.sparseArray_.put(2131362264, 10);
    }

    public BrandedToolbarBinding(@Nullable final View view) {
        // Eleven slots are filled: 0 is the root, 1 the toolbar, 2 the title, 3 the subtitle, 4
        // the action button, and 5 to 10 the guidelines found through the id map.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, BrandedToolbarBinding.sparseArray_));
    }

    // Views are mapped once and handed to the super constructor
    private BrandedToolbarBinding(final View view, final Object[] bindings) {
        super(null, view, (MaterialButton) bindings[4], (Toolbar) bindings[1]);
        final Guideline guideline6 = (Guideline) bindings[6];
        final Guideline guideline8 = (Guideline) bindings[8];
        final Guideline guideline10 = (Guideline) bindings[10];
        final Guideline guideline9 = (Guideline) bindings[9];
        final Guideline guideline7 = (Guideline) bindings[7];
        final Guideline guideline5 = (Guideline) bindings[5];
        // The tags were needed only by mapBindings to find these views, so they are cleared once
        // the views are stored.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag ties the root view to this binding, and requestRebind then schedules the
        // first executeBindings pass.
        setRootTag(view);
        requestRebind();
    }

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable final Object object, int position) {
		// No observable fields are registered, so a field change never marks this binding dirty.
		return false;

	}

	public void executeBindings() {
        String title = null;
		String brandColor = null;
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so bits set by another thread during
        // this pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PageLoader pageData = this.viewModel;
		String accessibilityLabelTitle = null;
		String accessibilityLabelSubtitle = null;
		String accessibilityLabelAction = null;
		// Bits 1 and 2 both lead to a full rebind. For example, after invalidateAll the flags are
		// 2, and 2 & 3 = 2 is non-zero.
		long dirtyFlagsOrMasked1 = (dirtyFlags & 3);
		if (dirtyFlagsOrMasked1 != 0) {
			Branding brand = null;
            // With a null view model every string and the tint colour stay null, so the views are
            // cleared rather than skipped. Values are read once with getValue, and no observer is
            // registered here.
            if (pageData != null) {
                accessibilityLabelAction = (String) pageData.toolbarTitle.getValue();
				brand = (Branding) pageData.branding.getValue();
                accessibilityLabelTitle = (String) pageData.actionButtonText.getValue();
				title = (String) pageData.subtitleText.getValue();
				accessibilityLabelSubtitle = (String) pageData.titleText.getValue();
			}
            brandColor = brand != null ? brand.getPrimaryBrandColor() : null;
		}

        if (dirtyFlagsOrMasked1 != 0) {
			// Content descriptions repeat the displayed text and are set only when SDK_INT is at
			// least 4.
			if (SDK_INT >= 4) {
                this.actionButton.setContentDescription(accessibilityLabelTitle);
                this.titleView.setContentDescription(accessibilityLabelSubtitle);
                this.subtitleView.setContentDescription(title);
                this.toolbar.setContentDescription(accessibilityLabelAction);
			}
			TextViewBindingAdapter.setText(this.actionButton, accessibilityLabelTitle);
			ViewUtils.setBackgroundTint(this.actionButton, brandColor);
			TextViewBindingAdapter.setText(this.titleView, accessibilityLabelSubtitle);
			TextViewBindingAdapter.setText(this.subtitleView, title);
			this.toolbar.setTitle((CharSequence)accessibilityLabelAction);
			// Binds a BACK dismiss action on the toolbar with the current page loader, which may
			// be null.
			ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, pageData, null, null);
		}
        // Only bit 2 triggers the heading mark, and it is set by invalidateAll or the initial -1,
        // so this runs on full invalidation rather than on every data change.
        if ((dirtyFlags & 2) != 0) {
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
    }

	public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit remains, that is, until executeBindings clears
            // them.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

	public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them; bit 2 alone is enough to rebind
            // every view and mark the heading.
            this.dirtyFlags = 2;
        }
        notifyChange();
        requestRebind();
    }

}
