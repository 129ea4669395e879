/*
 * Shows a subsection header in a single TextView as text with a leading icon, and uses the same
 * text as its content description. It follows the same cycle as the other item bindings:
 * invalidateAll sets bit 2, and executeBindings snapshots and clears the bits, then rebinds when
 * bit 1 or 2 is set. Nothing is observed.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

import app.sections.SubsectionHeader;

public final class TextDrawableBinding extends ViewDataBinding {
    public static final int sPlaceholder = 0;
    public long mDirtyFlags;
    public SubsectionHeader mItem;
    public final TextView textView;

    public TextDrawableBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 0);
        this.textView = textView;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String text;
        int icon;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SubsectionHeader subsectionHeader = this.mItem;
        // With no item, the text is null and the icon 0, and 0 in a drawable slot means no
        // drawable, so clearing the item removes both text and icon.
        if ((dirtyFlags & 3) == 0 || subsectionHeader == null) {
            text = null;
            icon = 0;
        } else {
            icon = subsectionHeader.icon;
            text = subsectionHeader.title;
        }
        if ((dirtyFlags & 3) != 0) {
            // The content description is only set from platform level 4 up, where View provides
            // that call.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.textView.setContentDescription(text);
            }
            TextView textView = this.textView;
            // Only the left slot gets a drawable; the top, right and bottom slots are cleared.
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            TextViewBindingAdapter.setText(this.textView, text);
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
            // Bit 2 lies inside mask 3, so the next pass rewrites the text, icon and description.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
