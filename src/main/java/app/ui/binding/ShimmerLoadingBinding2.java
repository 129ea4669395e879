/*
 * Binds a shimmer loading placeholder. The view constructor finds the shimmer root, a linear
 * layout and up to two optional rows in a four-slot array, clears the tags of the first two and
 * schedules a bind. That bind passes the display item to the shimmer adapter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.library.DisplayItem;
import app.library.support.FlexBindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class ShimmerLoadingBinding2 extends ViewDataBinding {
    public long dirtyFlags = -1L;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public DisplayItem viewModel;

    public ShimmerLoadingBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    private ShimmerLoadingBinding2(View view, Object[] bindings) {
        super(null, view, 0);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        Object obj;
        LinearLayout row;
        // Slots 2 and 3 may be absent from the layout, so each is checked for null before the
        // cast.
        if ((obj = bindings[2]) != null) {
            row = (LinearLayout) (View) obj;
        }
        if ((obj = bindings[3]) != null) {
            row = (LinearLayout) (View) obj;
        }
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DisplayItem displayItem = this.viewModel;
        // Bit 1 or 2. invalidateAll sets 2, so the first pass calls bindShimmer even when the
        // display item is still null.
        if ((l & 3L) != 0L) {
            FlexBindingAdapters.bindShimmer(this.shimmerLayout, displayItem);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;

        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
