/*
 * Shows or hides a list container according to the search view model's display item. setViewModel
 * stores the model and sets bit 0x2. executeBindings then registers the model's displayItem
 * LiveData as field 0, so each later value change comes back through onFieldChange as bit 0x1, and
 * passes the current DisplayItem to ComponentBinder.bindVisibility for the root layout. Bits 0x1,
 * 0x2 and 0x4 all select the same work.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.library.DisplayItem;
import app.library.support.ComponentBinder;
import app.search.SearchViewModel;

/**
 * Layout binding data class
 *
 * Holds binding data for a container for lists
 *
 */
public final class RecyclerContainerBinding
		extends RecyclerBinding {
	public static final SparseIntArray sparseArray_;
    @NonNull
	public final RelativeLayout rootLayout;
    /**
     * Starting at -1 forces the first pass to bind.
     */
    public long dirtyFlags = -1L;

	static {
        sparseArray_ = new SparseIntArray();
        RecyclerContainerBinding.sparseArray_.put(2131362555,
				1);
    }

	public RecyclerContainerBinding(@Nullable final View view) {
        // Two slots are filled: 0 is the root layout and 1 the recycler view, which is found by
        // id.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, RecyclerContainerBinding.sparseArray_));
    }

    // Views are mapped once and handed to the super constructor
	private RecyclerContainerBinding(final View view, final Object[] bindings) {
        super(null, view, (RecyclerView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        requestRebind();
    }

	@Override
	public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int position) {
        // Only field 0, the display item LiveData, is observed; any other id returns false.
        if (localFieldId == 0) {
            return onChangeViewModelDisplayItem((LiveData) object, position);
        }
		return false;

	}

	private boolean onChangeViewModelDisplayItem(@Nullable final LiveData displayItem,
			final int position) {
        // Position 0 means the whole value changed, so bit 0x1 is set and true is returned, which
        // lets the framework schedule a rebind.
        if(position == 0) {
            boolean changed;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
            return changed;
        }
        else {
            return false;
        }

    }

	@Override
	public void setViewModel(@Nullable final SearchViewModel bindingItem) {
        this.item = bindingItem;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Property id 100 is reported to observers of this binding before the rebind is requested.
        notifyPropertyChanged(100);
        notifyChange();
        requestRebind();
    }

	public void executeBindings() {
        DisplayItem content = null;
		long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel pageData = this.item;
		long dirtyFlagsOrMasked0 = 0;
		LiveData displayItem = null;
		// Any of the three bits rebinds. For example, after setViewModel the flags are 0x2, and
		// 0x2 & 0x7 is non-zero.
		dirtyFlagsOrMasked0 = (dirtyFlags & 0x7);
		if (dirtyFlagsOrMasked0 != 0) {
            if (pageData != null) {
                displayItem = pageData.displayItem;
            }
            // Registering again on every pass moves the observer to the current model's LiveData;
            // a null model or null LiveData removes it.
            updateLiveDataRegistration(0, displayItem);
            if (displayItem != null) {
                content = (DisplayItem) displayItem.getValue();
            }
        }
        if (dirtyFlagsOrMasked0 != 0) {
            // With no model or no value, content is null and bindVisibility receives null.
            ComponentBinder.bindVisibility(this.rootLayout, null, content);
        }
    }

	@Override
	public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;

    }

	@Override
	public void invalidateAll() {
        synchronized (this) {
            // Sets 0x4, which is inside mask 0x7. This method notifies observers but does not call
            // requestRebind itself.
            this.dirtyFlags = 0x4L;
        }
        notifyChange();
    }

}
