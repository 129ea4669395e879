/*
 * Binds a header row from the inherited viewModel field, which holds a HeaderItem. No field is
 * observed and setVariable handles nothing, so the caller assigns the item and calls invalidateAll
 * to show it. executeBindings always sets both texts from the current item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.borrowing.HeaderItem;

/** The borrowing list's header row (layout borrowing_header_item): the section's label and its count. */
public final class BorrowingHeaderBindingImpl extends SizedImageBinding {

    public BorrowingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, titleView, subtitleView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        HeaderItem item = viewModel;
        // A null item clears both texts, so a reused row does not keep an old label.
        titleView.setText(item == null ? null : item.label);
        subtitleView.setText(item == null ? null : item.value);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending; 1 is the only value this class ever sets.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification can mark the row dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused; the item must be assigned to the field directly.
        return false;
    }
}
