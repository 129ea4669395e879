/*
 * Binds the manual checkout sheet and keeps its count label in step with live data from the
 * checkout view model. The count label is the only observed value. A change to it sets bit 1 and,
 * through the library, reruns executeBindings, which then rewrites only the count text. A full
 * rebind (bit 2, set at the start and by invalidateAll) also sets the toolbar title and the
 * toolbar's close action bound to the dismiss view model. Both view-model fields are plain public
 * fields, so assigning them needs invalidateAll afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.selsanex.R;

import app.checkout.CheckoutScannerViewModel;
import app.checkout.DismissViewModel;
import app.library.support.ButtonBindingAdapters;
import app.ui.navigation.DismissAction;

/**
 * The manual checkout sheet (layout manual_checkout): its title and close action, the barcode
 * field with its clear button, and the count of items checked out, observed (slot 0).
 */
public final class ManualCheckoutBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final EditText searchField;
    public final ImageButton closeButton;
    public final MaterialButton itemCountButton;
    public DismissViewModel viewModel;
    public CheckoutScannerViewModel checkoutViewModel;
    /** Bit 1: the count label changed; bit 2: a full rebind. */
    public long dirtyFlags = 2L;

    public ManualCheckoutBinding(DataBindingComponent bindingComponent, View root, Toolbar toolbar, EditText searchField,
            ImageButton closeButton, MaterialButton itemCountButton) {
        // One observed slot: slot 0, for the count label.
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
        this.searchField = searchField;
        this.closeButton = closeButton;
        this.itemCountButton = itemCountButton;
    }

    public static ManualCheckoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.manual_checkout, root, attachToRoot);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 counts as a change. Anything else returns false, so no
        // rebind is scheduled.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change arriving during the
            // writes below sets a fresh bit for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CheckoutScannerViewModel checkout = checkoutViewModel;
        // A null checkout view model unregisters slot 0 and clears the count text.
        LiveData<String> countLabel = checkout != null ? checkout.getCheckoutCountLabelLiveData() : null;
        updateLiveDataRegistration(0, countLabel);
        // Written on every pass, whatever the flags say. For example, after invalidateAll the
        // flags are 2, so the title, the close action and the count are all set. A later count
        // change leaves only 1, so only the count text is rewritten.
        TextViewBindingAdapter.setText(itemCountButton, countLabel != null ? countLabel.getValue() : null);
        if ((flags & 2L) != 0L) {
            toolbar.setTitle(checkout != null ? checkout.getManualEntryTitle() : null);
            // Bound only on a full rebind, so after replacing viewModel the toolbar uses the new
            // one only once invalidateAll has run.
            ButtonBindingAdapters.bindDismissAction(toolbar, DismissAction.CLOSE, viewModel, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
