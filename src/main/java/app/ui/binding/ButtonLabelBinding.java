/*
 * Binds a layout with a label text view and an action button; each full rebind sets the label's
 * text and content description to null, which is all its bind step does.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ButtonLabelBinding extends ButtonTextBinding3 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        ButtonLabelBinding.sViewsWithIds.put(2131362605, 2);
        ButtonLabelBinding.sViewsWithIds.put(2131362188, 3);
    }

    public ButtonLabelBinding(DataBindingComponent d_0, View view0, TextView textView0, MaterialButton materialButton0) {
        super(d_0, view0, textView0, materialButton0);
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
        // invalidateAll sets dirtyFlags to 2, and 2 & 3 = 2, so this branch runs and both values
        // are cleared; the content description is only touched on SDK level 4 and up, while the
        // text is cleared on every level.
        if((dirtyFlags & 3L) != 0x0L) {
            if(ViewDataBinding.SDK_INT >= 4) {
                this.label.setContentDescription(null);
            }
            TextViewBindingAdapter.setText(this.label, null);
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
