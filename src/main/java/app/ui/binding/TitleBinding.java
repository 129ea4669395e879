/*
 * Shows the text of a MarkedItem in one TextView. Nothing is observed, so the text changes only
 * when dirtyFlags is set, as invalidateAll does, and executeBindings then copies item.text into
 * the view.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import filteritems.MarkedItem;

public final class TitleBinding extends ViewDataBinding {
    public TitleBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.titleText = textView;
    }

    public final TextView titleText;
    public MarkedItem viewModel;
    public long dirtyFlags;
    public static final int NO_INDEX = 0;

    @Override
    public final boolean onFieldChange(int viewId, Object bindedObjectField, int field) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        MarkedItem item = viewModel;
        // Mask 3 covers bit 2 from invalidateAll and bit 1. A null item sets the text to null
        // rather than keeping the old one.
        long layoutBits = dirty & 3L;
        String value = null;
        if (layoutBits != 0 && item != null) {
            value = item.text;
        }
        if (layoutBits != 0) {
            TextViewBindingAdapter.setText(this.titleText, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 lies in mask 3, so the next pass rewrites the text.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

}
