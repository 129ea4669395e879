/*
 * Binding with no variables: it only schedules and clears passes, and executeBindings updates no
 * views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleBinding extends AbstractSimpleBinding {

    /**
     * Maps one view ID to binding slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(2131362478, 1);
        sViewsWithIds = ids;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass; it ends the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only between invalidateAll and the next executeBindings.
            if (dirtyFlags == 0L) return false;

        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the first pass as pending before requestRebind() schedules it.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public SimpleBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
