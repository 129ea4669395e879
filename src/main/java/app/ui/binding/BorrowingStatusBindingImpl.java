/*
 * Binds a status row from the inherited item field. Each pass clears the flags and, when an item
 * is set, writes its icon, texts and the subtitle's visibility. A null item or a zero icon leaves
 * those views as they already were. No field is observed, so invalidateAll after changing the item
 * is what triggers a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The borrowing list's status row (layout borrowing_status_item): icon, title, count and subtitle. */
public final class BorrowingStatusBindingImpl extends StatusItemBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView subtitleView;

    public BorrowingStatusBindingImpl(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView titleView, TextView valueView, TextView subtitleView) {
        super(bindingComponent, root);
        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Returns before touching any view, so a null item leaves whatever the row showed before.
        if (item == null) {
            return;
        }
        // An icon of 0 skips setImageResource, and the view keeps its current image.
        if (item.icon != 0) {
            iconView.setImageResource(item.icon);
        }
        titleView.setText(item.title);
        valueView.setText(item.value);
        subtitleView.setText(item.subtitle);
        // Example: a null subtitle sets GONE, so its space collapses; any non-null value, even
        // empty text, makes it VISIBLE.
        subtitleView.setVisibility(item.subtitle == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only value set; any non-zero value makes hasPendingBindings true.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
