/*
 * Data binding with no views or variables of its own. invalidateAll marks one dirty bit and
 * requests a rebind, executeBindings only clears the flags, and hasPendingBindings reports whether
 * that bit is still set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class PlaceholderBinding extends ViewDataBinding {
    public long mDirtyFlags;

    /**
     * Arguments are reordered into the superclass's component, root and field-count order.
     */
    public PlaceholderBinding(int localFieldCount, View view, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
