/*
 * Applies the description string as the button's content description, in a layout holding a
 * button, a list and a text view; the view references and the description field live in the base,
 * and this class adds the dirty-flag bookkeeping and the bind step.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ButtonContentBinding extends ButtonRecyclerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        ButtonContentBinding.sViewsWithIds.put(2131362743, 2);
        ButtonContentBinding.sViewsWithIds.put(2131362555, 3);
    }

    public ButtonContentBinding(DataBindingComponent d_0, View view0, MaterialButton materialButton0, RecyclerView recyclerView0, TextView textView0) {
        super(d_0, view0, materialButton0, recyclerView0, textView0);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int id, Object observable, int var) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // description is a plain field, not an observable, so a new value reaches the button only
        // after invalidateAll sets bit 2; then 2 & 3 = 2 and the value is applied, null included,
        // on SDK level 4 and up.
        String s1 = this.description;
        if((dirtyFlags & 3L) != 0x0L && ViewDataBinding.SDK_INT >= 4) {
            this.button.setContentDescription(s1);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }
}
