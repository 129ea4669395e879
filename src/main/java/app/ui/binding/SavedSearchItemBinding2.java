/*
 * Binds one saved-search row: the root LinearLayoutButton gets the row's accessibility label as
 * its content description, and the text view shows the saved search's name. The savedSearch field
 * is assigned from outside, and executeBindings reads it when bit 0x1 or 0x2 is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selsanex.core.datamodels.SavedSearch;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import androidx.databinding.ViewDataBinding;
import app.ui.screens.SavedSearchRow;

public final class SavedSearchItemBinding2
		extends ViewDataBinding {
    public static final int LAYOUT_FLAGS = 0x0;
    @NonNull
	public final LinearLayoutButton actionButton;
    @NonNull
	public final TextView nameView;
    public SavedSearchRow savedSearch;
    /**
     * Starting at -1 makes the first pass bind the row.
     */
    public long dirtyFlags = -1L;

	public SavedSearchItemBinding2(@Nullable final View view) {
        // Two slots are filled, 0 for the root button and 1 for the name view; with no id map
        // passed, both are found by tag.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    // Views are mapped once before the fields are assigned
	private SavedSearchItemBinding2(final View view, final Object[] bindings) {
        super(null, view, 0);
        this.actionButton = (LinearLayoutButton) bindings[0];
        this.actionButton.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(view);
        requestRebind();
    }

	@Override
	public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int position) {
		// No observable fields are registered, so field changes never mark the row dirty.
		return false;

	}

	public void executeBindings() {
        long dirtyFlags = 0;
		SavedSearch data = null;
		String name = null;
		String accessibilityLabelName = null;
		synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SavedSearchRow item = this.savedSearch;
		long dirtyFlagsOrMasked1 = 0;
		dirtyFlagsOrMasked1 = (dirtyFlags & 3);
		// A null row or a row without a saved search leaves the name null, and a null row also
		// clears the description.
		if (dirtyFlagsOrMasked1 != 0) {
            if (item != null) {
                accessibilityLabelName = item.accessibilityLabel;
				data = item.savedSearch;
			}
            if (data != null) {
                name = data.getName();
            }
        }

        if (dirtyFlagsOrMasked1 != 0) {
			// The content description is set only when SDK_INT is at least 4.
			if (SDK_INT >= 4) {
                this.actionButton.setContentDescription(accessibilityLabelName);
			}
			TextViewBindingAdapter.setText((TextView)this.nameView, name);
		}
    }

	public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

	public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside mask 3, so both the description and the name rebind.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
