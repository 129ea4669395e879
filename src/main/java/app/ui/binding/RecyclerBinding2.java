package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

/**
 * ListBinding wrapper around one RecyclerView that binds no variables. executeBindings only clears
 * mDirtyFlags under the lock, and invalidateAll sets bit 0x1 and requests a rebind.
 * hasPendingBindings is therefore true only between an invalidateAll and the next pass, and
 * onFieldChange always returns false.
 */
public final class RecyclerBinding2 extends ListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps one view id to binding index 1.
        sViewsWithIds.put(2131361976, 1);
    }
    public long mDirtyFlags;

    public RecyclerBinding2(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is updated here; clearing the flags is the whole pass.
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
