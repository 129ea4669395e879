/*
 * Binds the inherited NavigationRowItem model onto a framed button and its label: the label gets
 * the title and the button gets the content description. executeBindings copies and clears
 * mDirtyFlags under the lock and rebinds when bit 0x1 or 0x2 is set. In this class only
 * invalidateAll writes a nonzero flag (0x2), and onFieldChange always returns false, so changes
 * inside the model show only after a new rebind request.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.settings.items.NavigationRowItem;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;

public final class FrameButtonBinding2 extends FrameButtonBinding {

    /**
     * Maps one view id to binding index 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362096, 2);
    }

    /**
     * Starts at 0, so hasPendingBindings is false and no values are bound until invalidateAll
     * runs.
     */
    public long mDirtyFlags;

    public FrameButtonBinding2(DataBindingComponent bindingComponent, View root, FrameLayoutButton button, TextView label) {
        super(bindingComponent, root, button, label);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        java.lang.String contentDescription = null;

        NavigationRowItem model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves both strings null, which clears the label text and the button's
            // content description.
            if (model != null) {
                title = model.title;
                contentDescription = model.contentDescription;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The content description is applied only on API level 4 or later, and the label text
            // on every level.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.button.setContentDescription(contentDescription);
            }
            TextViewBindingAdapter.setText(this.label, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any other pending bits are replaced by the
            // full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
