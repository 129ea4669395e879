package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Icon-and-label row without data variables; executing only clears the dirty flag.
 */
public final class IconLabelItemBinding extends IconLabelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps the view ids to the view slots 1 to 3.
        sViewsWithIds.put(2131362039, 1);
        sViewsWithIds.put(2131362476, 2);
        sViewsWithIds.put(2131362477, 3);
    }

    @Override
    public final boolean A(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void h() {
        // No values are bound, so rebinding only resets the flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void t() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.dirtyFlags = 1L;
        }
        C();
    }

    public IconLabelItemBinding(I1.d_2 dataBindingComponent, View view, LinearLayout linearLayout, ImageView imageView, AppCompatTextView appCompatTextView) {
        super(dataBindingComponent, view, linearLayout, imageView, appCompatTextView);
    }
}
