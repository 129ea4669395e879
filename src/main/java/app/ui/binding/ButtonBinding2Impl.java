/*
 * Binds the log-out button from the LogoutItem in model. The constructor sets tags and
 * invalidates, so the first frame binds. Each pass takes a snapshot of the dirty bits and clears
 * them, then sets the text and the content description whenever bit 1 or bit 2 is set. A null
 * model clears both.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.settings.items.LogoutItem;

import com.google.android.material.button.MaterialButton;

/** The settings list's log-out row (layout item_settings_logout): the button's text and description. */
public final class ButtonBinding2Impl extends ButtonBinding2 {

    public ButtonBinding2Impl(DataBindingComponent bindingComponent, View root, MaterialButton button) {
        super(bindingComponent, root, button);
        // Clears the tag the inflated layout carried on the button, and setRootTag then links the
        // root to this binding.
        this.button.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction, so the first pass binds the button even before
        // a model is set.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LogoutItem item = this.model;
        // invalidateAll sets 2, and 2 AND 3 is non-zero, so every full rebind passes this test.
        if ((flags & 3L) != 0L) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, which
            // avoids needless relayouts.
            TextViewBindingAdapter.setText(button, item != null ? item.title : null);
            button.setContentDescription(item != null ? item.contentDescription : null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any earlier bits, and 2 alone is enough to pass the
            // executeBindings test.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
