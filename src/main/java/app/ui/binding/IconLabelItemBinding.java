/*
 * Concrete icon-and-label binding with no bound variables. executeBindings only clears dirtyFlags
 * and writes to no view, so the views keep whatever the layout or callers set.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class IconLabelItemBinding extends IconLabelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Pairs three view ids with binding array slots 1 to 3.
        sViewsWithIds.put(2131362039, 1);
        sViewsWithIds.put(2131362476, 2);
        sViewsWithIds.put(2131362477, 3);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Bit 1 exists only so that hasPendingBindings reports true until the next pass clears
            // it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public IconLabelItemBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, ImageView imageView, AppCompatTextView appCompatTextView) {
        super(dataBindingComponent, view, linearLayout, imageView, appCompatTextView);
    }
}
