/*
 * A concrete binding that puts a SearchViewModel's empty-state message into emptyText. It
 * registers no observers and onFieldChange always returns false, so the message is read once per
 * rebind and later changes to that LiveData are not picked up on their own.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchViewModel;

import androidx.databinding.DataBindingComponent;

public final class ListScreenBinding3 extends ScrollListBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps one view id to binding slot 2 so that view can be found by id.
        sViewsWithIds.put(2131361980, 2);
    }

    public ListScreenBinding3(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, TextView messageView, NestedScrollView scrollView) {
        super(bindingComponent, root, recyclerView, messageView, scrollView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SearchViewModel viewModel = this.viewModel;
        long changed = dirtyFlags & 3L;
        // The LiveData value is read, not observed; a null view model leaves message null, which
        // clears the text. Example: invalidateAll sets 2, 2 & 3 = 2, so the text is rebound.
        String message = changed != 0L && viewModel != null ? (String) viewModel.getEmptyMessageLiveData().getValue() : null;
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, message);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 lies inside the mask 3 that executeBindings checks, so a full invalidation
            // always rebinds the message.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
