package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindingcore.BindingComponent;

/**
 * This binding has no variables or expressions; it keeps only the dirty state the framework asks
 * for.
 */
public final class FragmentListBindingImpl extends ListHeaderBinding2 {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // These ids map to the view slots passed into the constructor.
        sparseIntArray.put(2131362157, 1);
        sparseIntArray.put(2131362856, 2);
        viewIndexMap = sparseIntArray;
    }

    public FragmentListBindingImpl(BindingComponent bindingComponent, View view, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, view, linearLayout, recyclerView, textView);
    }

    @Override
    public final boolean onFieldChanged(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void applyBindings() {
        synchronized (this) {
            // No bindings to apply; clearing the flags lets hasPendingChanges report false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingChanges() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
