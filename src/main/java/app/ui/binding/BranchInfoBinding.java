/*
 * Binds one ClosureItems value to three text views and picks the status label's text appearance
 * from the item's BranchStatus. invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings then takes and clears the dirty flags under the object lock, and writes all
 * three texts and the style in one pass. No observable fields are tracked, so branchInfo is read
 * as it stands when the pass runs.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import com.selsanex.core.datamodels.BranchStatus;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.branch.location.ClosureItems;

/**
 * Data binding for a branch row: two labels and a status label styled by branch status.
 */
public final class BranchInfoBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    /**
     * Read only inside executeBindings. When it is null, all three texts are set to null and the
     * non-CLOSED style is applied.
     */
    public ClosureItems branchInfo;
    public long mDirtyFlags;
    public final TextView addressView;
    public final TextView nameView;
    public final TextView statusView;

    static {
        DEFAULT_ID = 0;
    }

    public BranchInfoBinding(DataBindingComponent component, View root, TextView addressText, TextView nameText, TextView statusText) {
        super(component, root, 0);
        addressView = addressText;
        nameView = nameText;
        statusView = statusText;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 falls inside the 3L mask checked in executeBindings, so the next pass
            // rewrites every view.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClosureItems item = branchInfo;
        long changed = dirtyFlags & 3L;
        String address = null;
        String name = null;
        BranchStatus status = null;
        String statusText = null;

        if (changed != 0 && item != null) {
            address = item.name;
            name = item.date;
            status = item.status;
            statusText = item.time;
        }
        if (changed != 0) {
            // Following the assignments above, addressView receives item.date and nameView
            // receives item.name.
            TextViewBindingAdapter.setText(addressView, name);
            TextViewBindingAdapter.setText(nameView, address);
            TextViewBindingAdapter.setText(statusView, statusText);
            // CLOSED selects one style resource. Every other status, including the null left by a
            // missing item, selects the other.
            statusView.setTextAppearance(
                    status == BranchStatus.CLOSED ? 2132083138 : 2132083140);
        }
    }
}
