/*
 * A concrete section header binding with no data to apply: its bind step clears the dirty flag and
 * updates no view.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SectionTitlesBinding extends SectionHeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        SectionTitlesBinding.sViewsWithIds.put(2131362128, 1);
        SectionTitlesBinding.sViewsWithIds.put(2131362127, 2);
        SectionTitlesBinding.sViewsWithIds.put(2131362013, 3);
    }

    public SectionTitlesBinding(DataBindingComponent d_0, View view0, TextView textView0, TextView textView1, TextView textView2, LinearLayout linearLayout0) {
        super(d_0, view0, textView0, textView1, textView2, linearLayout0);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int id, Object observable, int var) {
        // No observables are registered, so changes are never claimed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // invalidateAll sets flag 1 and requests a rebind; this pass clears it without
            // updating any view, after which hasPendingBindings returns false.
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
