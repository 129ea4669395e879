/*
 * Maps a shimmer root plus ten row containers and passes the current DisplayItem to
 * FlexBindingAdapters.bindShimmer on that root. The constructor requests the first bind. Each
 * dirty pass swaps out the flags under the lock before calling the adapter. onFieldChange observes
 * nothing, so the item is reread only on a later invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;
import app.library.DisplayItem;
import app.library.support.FlexBindingAdapters;

/**
 * Data binding for a shimmer loading placeholder with multiple rows.
 */
public final class ShimmerListBinding extends ViewDataBinding {
    public DisplayItem viewModel;
    public long mDirtyFlags = -1L;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerListBinding(View root) {
        // Eleven slots: the shimmer root at 0 and rows at 1 to 10.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, null));
    }

    private ShimmerListBinding(View root, Object[] bindings) {
        super(null, root, 0);

        shimmerLayout = (ShimmerFrameLayout) bindings[0];
        shimmerLayout.setTag(null);

        // Row containers after the first are only type-checked, never tagged
        ((LinearLayout) bindings[1]).setTag(null);
        for (int i = 2; i < 11; i++) {
            // Each cast throws ClassCastException if the view at that index is not a LinearLayout.
            LinearLayout row = (LinearLayout) bindings[i];
        }

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 lies inside the 3L mask, so the next executeBindings call rebinds the
            // shimmer.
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
            FlexBindingAdapters.bindShimmer(this.shimmerLayout, item);
        }
    }
}
