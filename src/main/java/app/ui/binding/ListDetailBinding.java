/*
 * Binds a checkout scanner view model to a toolbar header. The checkout count label becomes the
 * subtitle, the toolbar navigation acts as a back dismiss, and the title is marked as an
 * accessibility heading. Dirty flags are taken and cleared under the lock before the views are
 * updated.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import app.checkout.CheckoutScannerViewModel;
import androidx.databinding.DataBindingComponent;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.ui.navigation.DismissAction;

public final class ListDetailBinding extends LinearButtonBinding2 {
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the invalidate-all flag. It is part of mask 10, so a full invalidation also
            // refreshes the subtitle and the dismiss wiring.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingLocalFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CheckoutScannerViewModel viewModel = this.viewModel;
        String checkoutCount = null;
        if ((dirtyFlags & 10L) != 0L && viewModel != null) {
            // Reads the label LiveData's value once without observing it; a null view model leaves
            // the subtitle cleared.
            checkoutCount = (String) viewModel.getCheckoutCountLabelLiveData().getValue();
        }
        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(subtitle, checkoutCount);
            ButtonBindingAdapters.bindDismissAction(toolbar, DismissAction.BACK, viewModel, null, null);
        }
        // Only a full invalidation reaches the heading step; bit 2 alone triggers just the block
        // above.
        if ((dirtyFlags & 8L) != 0L) {
            ViewUtils.markTitleAsHeading(toolbar);
        }
    }

    public ListDetailBinding(DataBindingComponent bindingComponent, View root,
            TextView actionText, TextView subtitleText,
            TextView titleText, Toolbar toolBar, LinearLayoutButton root2) {
        super(bindingComponent, root, actionText, subtitleText,
                titleText, toolBar, root2);
    }

    static {
        // Id-to-slot table for views found by id rather than by tag; its entries use slots 3
        // through 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362253, 3);
        viewIdMap.put(2131362389, 4);
        viewIdMap.put(2131362079, 5);
        viewIdMap.put(2131362853, 6);
        viewIdMap.put(2131362747, 7);
        viewIdMap.put(2131362680, 8);
        viewIdMap.put(2131362134, 9);
    }
}
