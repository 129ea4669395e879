/*
 * Fills the checkout success text from CheckoutScannerViewModel.label, reading the LiveData's
 * current value on each pass without observing it. Bit 1 of dirtyFlags is read together with the
 * full-rebind bit 2.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.checkout.CheckoutScannerViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextOnlyBinding extends SingleTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps one view id to binding slot 2.
        sViewsWithIds.put(2131362253, 2);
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
        CheckoutScannerViewModel checkoutScannerViewModel = this.viewModel;
        long j2 = j & 3L;
        // A null view model, or a label that has no value yet, leaves the text null.
        String str = j2 != 0L && checkoutScannerViewModel != null ? (String) checkoutScannerViewModel.label.getValue() : null;
        if (j2 != 0L) {
            TextViewBindingAdapter.setText(this.textView, str);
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

    /** The checkout success sheet's layout. */
    public static TextOnlyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the concrete binding that DataBindingUtil creates for checkout_success.
        return DataBindingUtil.inflate(inflater, R.layout.checkout_success, root, attachToRoot);
    }

    public TextOnlyBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, textView);
    }
}
