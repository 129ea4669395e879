package app.ui.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.library.DisplayItem;
import app.library.support.FlexBindingAdapters;

/**
 * Same shimmer binding as ShimmerFrameBinding: bit 1 stands for the item and bit 2 for a full
 * rebind.
 */
public final class ShimmerFrameItemBinding extends I1.l_2 {
    public DisplayItem viewModel;
    public long dirtyFlags;
    public final ShimmerFrameLayout shimmerView;

    public ShimmerFrameItemBinding(I1.d_2 dataBindingComponent, View view, ShimmerFrameLayout shimmerFrameLayout) {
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
        // A change to either the item or the full-rebind flag reapplies the shimmer state, with
        // null passed through.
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
            // Bit 2 requests a full rebind.
            this.dirtyFlags = 2L;
        }
        C();
    }
}
