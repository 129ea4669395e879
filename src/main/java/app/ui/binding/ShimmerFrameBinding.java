package app.ui.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.library.DisplayItem;
import app.library.support.FlexBindingAdapters;

/**
 * Shows or hides a shimmer placeholder according to the current display item.
 */
public final class ShimmerFrameBinding extends I1.l_2 {
    public DisplayItem viewModel;
    public long dirtyFlags;
    public final ShimmerFrameLayout shimmerView;

    public ShimmerFrameBinding(I1.d_2 dataBindingComponent, View view, ShimmerFrameLayout shimmerFrameLayout) {
        super(0, view, dataBindingComponent);
        this.shimmerView = shimmerFrameLayout;
    }

    @Override
    public final boolean A(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void h() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DisplayItem displayItem = this.viewModel;
        // Bit 1 stands for a new item and bit 2 for a full rebind. A null item is still passed to
        // the adapter, which decides what that means.
        if ((j & 3L) != 0L) {
            FlexBindingAdapters.bindShimmerState(this.shimmerView, displayItem);
        }
    }

    @Override
    public final boolean p() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void t() {
        synchronized (this) {
            // Requests a full rebind, which is applied when the pending bindings next run.
            this.dirtyFlags = 2L;
        }
        C();
    }
}
