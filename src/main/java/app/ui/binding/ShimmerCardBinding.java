/*
 * Hands a DisplayItem to a shimmer placeholder layout through FlexBindingAdapters.bindShimmer. The
 * constructor maps seven views, the shimmer root and six row containers, then requests a first
 * bind. executeBindings takes and clears the dirty flags under the lock and calls the adapter once
 * per dirty pass. No fields are observed, so the item is read as it stands when the pass runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;
import app.library.DisplayItem;
import app.library.support.FlexBindingAdapters;

/**
 * Data binding for a shimmer loading placeholder with several row containers.
 */
public final class ShimmerCardBinding extends ViewDataBinding {
    /**
     * May be null. It is passed to bindShimmer unchanged.
     */
    public DisplayItem viewModel;
    public long mDirtyFlags = -1L;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerCardBinding(View root) {
        // Seven slots: the shimmer root at index 0 and row containers at 1 to 6.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, null));
    }

    private ShimmerCardBinding(View root, Object[] bindings) {
        super(null, root, 0);

        shimmerLayout = (ShimmerFrameLayout) bindings[0];
        shimmerLayout.setTag(null);

        // Child containers are only type-checked, never tagged
        ((LinearLayout) bindings[1]).setTag(null);
        LinearLayout container2 = (LinearLayout) bindings[2];
        LinearLayout container3 = (LinearLayout) bindings[3];
        LinearLayout container4 = (LinearLayout) bindings[4];
        LinearLayout container5 = (LinearLayout) bindings[5];
        LinearLayout container6 = (LinearLayout) bindings[6];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisplayItem item = viewModel;
        if ((dirtyFlags & 3L) != 0) {
            // Called whenever a bit under 3L is pending, which includes the value 2 set by
            // invalidateAll.
            FlexBindingAdapters.bindShimmer(this.shimmerLayout, item);
        }
    }
}
