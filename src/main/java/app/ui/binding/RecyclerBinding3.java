package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * Holds only a RecyclerView; there is nothing to bind, so executeBindings just clears the flags.
 */
public final class RecyclerBinding3 extends BindingBase {

    public long dirtyFlags;
    public final RecyclerView list;

    public RecyclerBinding3(BindingComponent component, View view, RecyclerView recyclerView) {
        // 0 local observable fields are tracked.
        super(0, view, component);
        list = recyclerView;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        markDirty();
    }
}
