/*
 * Concrete binding that writes the contentDescription string into the label, as both its text and
 * its accessibility description, when executeBindings finds bit 1 or 2 set. invalidateAll sets bit
 * 2 and schedules that pass.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class FlexButtonBindingImpl extends FlexButtonBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 because the constructor does not call invalidateAll, so hasPendingBindings stays
     * false until invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        viewsWithIds.put(2131362188, 2);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a change notice never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String description = this.contentDescription;
        // 3 covers bits 1 and 2. With flags 0 the label keeps its current text, and a null
        // description sets the label's text to null.
        if ((flags & 3) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.label.setContentDescription(description);
            }
            TextViewBindingAdapter.setText(this.label, description);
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
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    public FlexButtonBindingImpl(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, TextView textView, FlexboxLayout flexboxLayout) {
        super(bindingComponent, view, materialButton, textView, flexboxLayout);
    }
}
