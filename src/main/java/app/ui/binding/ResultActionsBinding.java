/*
 * Binds the action row of a search result: three image buttons, a text label and a tags flexbox
 * take their visibility, descriptions and text from the SearchResultsState in the state field.
 * executeBindings copies the state's fields whenever bit 0x1 or 0x2 is set. Bit 0x2, set by
 * invalidateAll, also applies fixed ComponentBinder visibility settings to the label and tags
 * layout. The state field is assigned from outside this class.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.library.support.ComponentBinder;
import app.library.support.ViewUtils;
import app.search.SearchResultsState;

/**
 * Layout binding data class
 *
 * Holds binding data for actions on Results views
 *
 */
public final class ResultActionsBinding
		extends ViewDataBinding {
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;
    public @Nullable
	SearchResultsState state;
    public final TextView label;
    public final FlexboxLayout tagsLayout;
    /**
     * Starts at zero, so nothing is bound until invalidateAll or a caller sets a bit.
     */
    public long dirtyFlags;

    public ResultActionsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view,
                                @NonNull final ImageButton firstButton, @NonNull final ImageButton secondButton,
                                @NonNull final ImageButton thirdButton,
                                @NonNull final TextView label, @NonNull final FlexboxLayout tagsLayout) {
        // Reserves no observable field slots.
        super(bindingComponent, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.label = label;
        this.tagsLayout = tagsLayout;
    }

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable final Object object, int position) {
		return false;

	}

	@Override
	public void executeBindings() {
		String tags = null;
		long dirtyFlags = 0;
        boolean shouldViewTags = false;
		boolean availability = false;
		String accessibilityLabel1 = null;
		String accessibilityLabel2 = null;
		String accessibilityLabel3 = null;
		String accessibilityLabelTags = null;
		boolean viewAvailability = false;
		boolean viewFormats = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchResultsState searchItem = this.state;
        long dirtyFlagsOrMasked1 = (dirtyFlags & 3L);
        // A null state leaves every string null and every flag false. The first button and the
        // tags layout then become gone, and the second and third buttons become invisible.
        if (dirtyFlagsOrMasked1 != 0L && searchItem != null) {
            accessibilityLabel1 = searchItem.labelText;
			accessibilityLabelTags = searchItem.tagsDescription;
			accessibilityLabel2 = searchItem.firstButtonDescription;
			accessibilityLabel3 = searchItem.thirdButtonDescription;
            availability = searchItem.tagsVisible;
			viewFormats = searchItem.secondButtonVisible;
			shouldViewTags = searchItem.firstButtonVisible;
			viewAvailability = searchItem.thirdButtonVisible;
			tags = searchItem.secondButtonDescription;
        }
            
        if (dirtyFlagsOrMasked1 != 0) {
			// The local tags holds the second button's description, and availability holds the
			// tags visibility.
			if (SDK_INT >= 4) {
                this.firstButton.setContentDescription(accessibilityLabel2);
                this.secondButton.setContentDescription(tags);
                this.thirdButton.setContentDescription(accessibilityLabel3);
                this.tagsLayout.setContentDescription(accessibilityLabelTags);
			}
            // The first button and the tags collapse to gone when hidden, while the second and
            // third buttons turn invisible and keep their space in the layout.
            ViewUtils.setVisibleOrGone(this.firstButton, shouldViewTags);
			ViewUtils.setVisibleOrInvisible(this.secondButton, viewFormats);
            ViewUtils.setVisibleOrInvisible(this.thirdButton, viewAvailability);
            TextViewBindingAdapter.setText(this.label, accessibilityLabel1);
            ViewUtils.setVisibleOrGone(this.tagsLayout, availability);
        }
        // Runs only when bit 0x2 is set. The fixed arguments false and true, with null content, go
        // to the label and the tags layout, after the per-state visibility above, so
        // bindVisibility's result applies last.
        if ((dirtyFlags & 2) != 0) {
            ComponentBinder.bindVisibility(this.label, false, null);
			ComponentBinder.bindVisibility(this.tagsLayout, true, null);
        }
    }

	@Override
	public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

	@Override
	public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside mask 3, so both the state fields and the fixed visibility
            // settings are applied.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
