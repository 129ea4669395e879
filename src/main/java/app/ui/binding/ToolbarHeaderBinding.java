/*
 * Binds a CheckoutErrorViewModel onto the header views from BaseLocationButtonBinding. The
 * subtitle shows the model's accessibility description, and the toolbar gets a BACK dismiss action
 * tied to the model. Marking the toolbar title as a heading happens only on a full invalidation,
 * since it does not depend on the model.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selsanex.R;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import app.checkout.error.CheckoutErrorViewModel;
import androidx.databinding.DataBindingComponent;
import app.ui.navigation.DismissAction;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

public final class ToolbarHeaderBinding extends BaseLocationButtonBinding {

    /**
     * Maps seven view ids to binding slots 3 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.checkoutAction, 5);
        sViewsWithIds.put(R.id.selfCheckoutAction, 6);
        sViewsWithIds.put(R.id.actions, 7);
        sViewsWithIds.put(R.id.help, 8);
        sViewsWithIds.put(R.id.checkoutButton, 9);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CheckoutErrorViewModel checkoutErrorViewModel = this.viewModel;
        // Mask 0xA is bit 2 or bit 8. invalidateAll sets 8. A null model gives a null subtitle and
        // binds the dismiss action with a null model.
        long modelFlags = 0xaL & flags;
        String accessibilityText = modelFlags != 0L && checkoutErrorViewModel != null
                ? checkoutErrorViewModel.getAccessibilityDescription() : null;
        if (modelFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, accessibilityText);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, checkoutErrorViewModel, null, null);
        }
        // This runs only for bit 8, so a model change alone does not mark the title again.
        if ((flags & 8L) != 0L) {
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, so the next pass rebinds the model views and marks the
            // heading.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    public ToolbarHeaderBinding(DataBindingComponent component, View view, TextView textView, TextView textView2,
            TextView textView3, Toolbar toolbar, LinearLayoutButton button) {
        super(component, view, textView, textView2, textView3, toolbar, button);
    }
}
