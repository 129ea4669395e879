package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.settings.items.HeaderItem;

/** The settings list's section header (layout item_settings_header): title, description, top padding. */
public final class StatusTextBindingImpl extends StatusTextBinding {
    public final TextView titleView;

    public StatusTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleView = (TextView) root;
        this.titleView.setTag(null);
        setRootTag(root);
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
        HeaderItem item = this.model;
        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(titleView, item != null ? item.title : null);
            titleView.setContentDescription(item != null ? item.contentDescription : null);
            // topPadding is a dimension resource id (the first sections' small margin, later ones' large).
            if (item != null && item.topPadding != 0) {
                titleView.setPadding(titleView.getPaddingLeft(), titleView.getResources().getDimensionPixelSize(item.topPadding),
                        titleView.getPaddingRight(), titleView.getPaddingBottom());
            }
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
