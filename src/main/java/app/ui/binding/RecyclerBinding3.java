/*
 * Binds a layout whose only view is a RecyclerView and which has no bound expressions.
 * invalidateAll sets one bit so hasPendingBindings reports true, and executeBindings only clears
 * that bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class RecyclerBinding3 extends ViewDataBinding {

    public long dirtyFlags;
    public final RecyclerView list;

    public RecyclerBinding3(DataBindingComponent component, View view, RecyclerView recyclerView) {
        // No fields are observed, so onFieldChange has nothing to react to.
        super(component, view, 0);
        list = recyclerView;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the bits is the whole pass.
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
