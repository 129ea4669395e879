/*
 * Binds a contact row from ContactItems: the title view shows label and the subtitle view shows
 * name. Bit 1 of dirtyFlags is read together with the full-rebind bit 2. Nothing is observed, so a
 * changed model shows only after a rebind.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

import app.branch.location.ContactItems;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TwoLineTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public ContactItems model;
    public long dirtyFlags;
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        DEFAULT_ID = 0;
    }

    public TwoLineTextBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactItems contactItems = this.model;
        long j2 = j & 3L;
        String name;
        String label;
        // A null model clears both views.
        if (j2 != 0L && contactItems != null) {
            name = contactItems.name;
            label = contactItems.label;
        } else {
            name = null;
            label = null;
        }
        if (j2 != 0L) {
            // label fills titleView and name fills subtitleView.
            TextViewBindingAdapter.setText(this.titleView, label);
            TextViewBindingAdapter.setText(this.subtitleView, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
