package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;

import I1.d_2;

/**
 * Binding with no data to bind; h() only clears the dirty flags.
 */
public final class ButtonTextBinding extends AbstractButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 here, so p() reports nothing pending until t() sets bit 1.
     */
    public long dirtyFlags;
    static {
        SparseIntArray ids = new SparseIntArray();
        // Ids for the two views are mapped to slots 1 and 2.
        ids.put(2131362751, 1);
        ids.put(2131362096, 2);
        sViewsWithIds = ids;
    }

    @Override
    public final boolean A(int i, int j, Object obj) {
        return false;
    }

    @Override
    public final void h() {
        // Clearing under the lock keeps p() consistent with other threads.
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean p() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;

        }
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            // Bit 1 only marks that a first pass is due; h() has nothing to apply.
            dirtyFlags = 1L;
        }
        this.C();
    }

    public ButtonTextBinding(d_2 bindingComponent, View view, FrameLayoutButton button, TextView titleView) {
        super(bindingComponent, view, button, titleView);
    }
}
