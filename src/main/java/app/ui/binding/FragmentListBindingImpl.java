/*
 * Holds a list layout's LinearLayout, RecyclerView and TextView with no data bound to them, so
 * executeBindings only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class FragmentListBindingImpl extends ListHeaderBinding2 {
    public static final SparseIntArray viewIndexMap;
    /**
     * Only bit 1 is used, set by invalidateAll. hasPendingBindings reports true until the next
     * executeBindings zeroes it.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131362157, 1);
        sparseIntArray.put(2131362856, 2);
        viewIndexMap = sparseIntArray;
    }

    public FragmentListBindingImpl(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, view, linearLayout, recyclerView, textView);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change is ever recorded or rebinds anything.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
