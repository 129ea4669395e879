/*
 * Shows a section header's title in labelView, both as its text and as its content description. It
 * follows the same dirty-bit cycle as the other item bindings: invalidateAll sets bit 2, and
 * executeBindings snapshots and clears the bits, then rebinds when bit 1 or 2 is set. No field is
 * observed, so onFieldChange always declines.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.shelves.ui.SectionHeader;

public final class LabelledItemBinding extends ViewDataBinding {
    public static final int sPlaceholder = 0;
    public long mDirtyFlags;
    public final ConstraintLayout container;
    public final TextView labelView;
    /**
     * Assigned directly; its title is shown on the next pass that has bit 1 or 2 set.
     */
    public SectionHeader mInfo;

    public LabelledItemBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(bindingComponent, view, 0);
        this.container = constraintLayout;
        this.labelView = textView;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String text;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SectionHeader sectionHeader = this.mInfo;
        // Mask 3 covers bits 1 and 2; a null mInfo yields null text, which then clears both the
        // label and its description.
        if ((dirtyFlags & 3) == 0 || sectionHeader == null) {
            text = null;
        } else {
            text = sectionHeader.getTitle();
        }
        if ((dirtyFlags & 3) != 0) {
            // The content description is only set from platform level 4 up, where View provides
            // that call.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.labelView.setContentDescription(text);
            }
            TextViewBindingAdapter.setText(this.labelView, text);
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
            // Bit 2 falls inside mask 3, so the title is rewritten on the next pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
