/*
 * Binds a shimmer placeholder to a DisplayItem and announces a label to accessibility while that
 * item is DisplayLoading. In dirtyFlags, bit 1 tracks viewModel, bit 2 tracks label and bit 4
 * marks a full rebind.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.library.DisplayItem;
import app.library.DisplayLoading;
import app.library.support.FlexBindingAdapters;
import app.ui.webview.ViewUtilsKt;

public final class ShimmerLabelBinding extends ViewDataBinding {
    public DisplayItem viewModel;
    public String label;
    public long dirtyFlags;
    public final ShimmerFrameLayout shimmerView;

    public ShimmerLabelBinding(DataBindingComponent dataBindingComponent, View view, ShimmerFrameLayout shimmerFrameLayout) {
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
        String str = this.label;
        long j2 = j & 7L;
        // Mask 5 rebinds the shimmer only for viewModel changes or full rebinds, while mask 7
        // reruns the announcement for any bit. For example, a label change alone (j = 2) skips
        // bindShimmer but can still announce the new label.
        if ((j & 5L) != 0L) {
            FlexBindingAdapters.bindShimmer(this.shimmerView, displayItem);
        }
        if (j2 != 0L) {
            ShimmerFrameLayout shimmerFrameLayout = this.shimmerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shimmerFrameLayout, "view");
            // Nothing is announced for a null label or for an item that is not loading.
            if ((displayItem instanceof DisplayLoading) && str != null) {
                ViewUtilsKt.announceForAccessibility(shimmerFrameLayout, str);
            }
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
