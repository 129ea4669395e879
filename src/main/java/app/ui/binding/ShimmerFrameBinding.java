/*
 * Binds a shimmer placeholder to a DisplayItem through FlexBindingAdapters.bindShimmer. Bit 1 of
 * dirtyFlags is read together with the full-rebind bit 2. Nothing is observed, so a new state
 * reaches the view only after a rebind.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.library.DisplayItem;
import app.library.support.FlexBindingAdapters;

public final class ShimmerFrameBinding extends ViewDataBinding {
    public DisplayItem viewModel;
    public long dirtyFlags;
    public final ShimmerFrameLayout shimmerView;

    public ShimmerFrameBinding(DataBindingComponent dataBindingComponent, View view, ShimmerFrameLayout shimmerFrameLayout) {
        super(dataBindingComponent, view, 0);
        this.shimmerView = shimmerFrameLayout;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DisplayItem displayItem = this.viewModel;
        // Mask 3 runs for bit 1 or after invalidateAll. A null viewModel is passed to bindShimmer
        // unchanged.
        if ((j & 3L) != 0L) {
            FlexBindingAdapters.bindShimmer(this.shimmerView, displayItem);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
