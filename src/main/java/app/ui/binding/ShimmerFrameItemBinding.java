/*
 * Binds a shimmer placeholder to a DisplayItem through FlexBindingAdapters.bindShimmer, rebinding
 * on bit 1 or the full-rebind bit 2. Callers can also read or set the placeholder's layout height
 * directly. Those height calls work outside the dirty-flag cycle and take effect at once.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.library.DisplayItem;
import app.library.support.FlexBindingAdapters;

public final class ShimmerFrameItemBinding extends ViewDataBinding {
    public DisplayItem viewModel;
    public long dirtyFlags;
    public final ShimmerFrameLayout shimmerView;

    public ShimmerFrameItemBinding(DataBindingComponent dataBindingComponent, View view, ShimmerFrameLayout shimmerFrameLayout) {
        super(dataBindingComponent, view, 0);
        this.shimmerView = shimmerFrameLayout;
    }

    /** The loading placeholder's height (a pixel size or a ViewGroup.LayoutParams constant). */
    public final int getLoaderHeight() {
        // Without layout params this reports WRAP_CONTENT instead of a pixel height.
        return shimmerView.getLayoutParams() == null ? android.view.ViewGroup.LayoutParams.WRAP_CONTENT : shimmerView.getLayoutParams().height;
    }

    public final void setLoaderHeight(int height) {
        android.view.ViewGroup.LayoutParams params = shimmerView.getLayoutParams();
        // With no layout params the call does nothing and the height is dropped.
        if (params == null) return;
        params.height = height;
        // Assigning the params again makes the view request a new layout, so the new height is
        // applied.
        shimmerView.setLayoutParams(params);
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
        // Mask 3 covers bit 1 and the full-rebind bit 2.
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
