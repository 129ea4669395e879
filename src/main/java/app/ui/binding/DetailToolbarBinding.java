/*
 * Binds a checkout error view model to a toolbar. The error message becomes the toolbar title, the
 * navigation button is wired as a back dismiss action, and the title is marked as an accessibility
 * heading. Flags are swapped out under the lock before any view is touched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.checkout.error.CheckoutErrorViewModel;
import androidx.databinding.DataBindingComponent;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.ui.navigation.DismissAction;

public final class DetailToolbarBinding extends ToolbarTitleBinding2 {
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all flag. It overlaps mask 0x3, so a full invalidation runs
            // the title and dismiss wiring as well as the heading step.
            dirtyFlags = 2L;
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
        CheckoutErrorViewModel viewModel = this.viewModel;
        String titleText = null;
        // With a null view model the title stays null, so the toolbar title is cleared rather than
        // left stale.
        if ((dirtyFlags & 0x3L) != 0L && viewModel != null) {
            titleText = viewModel.getErrorMessage();
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            this.toolbar.setTitle(titleText);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, viewModel, null, null);
        }
        // Only a full invalidation reaches the heading step; a change limited to bit 1 skips it.
        if ((dirtyFlags & 0x2L) != 0L) {
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
    }

    public DetailToolbarBinding(DataBindingComponent bindingComponent,
            View root, TextView title, Toolbar toolBar) {
        super(bindingComponent, root, title, toolBar);
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362145, 2);
        viewIdMap.put(2131362680, 3);
        viewIdMap.put(2131362135, 4);
    }
}
