/*
 * Binds a licenses view model to a toolbar above a list: the toolbar title comes from the view
 * model's getLazyLicenses value, and the toolbar gets a close dismiss action and is marked as a
 * heading. Nothing observable is registered, so value changes reach the views on a pass started by
 * invalidateAll.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import feedback.LicensesViewModel;
import app.ui.navigation.DismissAction;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

public final class RecyclerToolbarBinding3 extends ToolbarListBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        RecyclerToolbarBinding3.sViewsWithIds.put(2131361901, 2);
        RecyclerToolbarBinding3.sViewsWithIds.put(2131362038, 3);
        RecyclerToolbarBinding3.sViewsWithIds.put(2131362555, 4);
    }

    public RecyclerToolbarBinding3(DataBindingComponent d_0, View view0, RecyclerView recyclerView0, Toolbar toolbar0) {
        super(d_0, view0, recyclerView0, toolbar0);
    }

    /** Inflates the feedback list's layout (licenses_list) with this binding. */
    public static RecyclerToolbarBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.R.layout.licenses_list, root, attachToRoot);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int id, Object observable, int var) {
        // No observed fields exist here, so no change is claimed.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock keeps a flag set during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        LicensesViewModel licensesViewModel0 = this.viewModel;
        // The title is read only when bit 1 or 2 is set and a view model is present; otherwise the
        // toolbar title is set to null.
        String s = (dirtyFlags & 3L) == 0x0L || licensesViewModel0 == null ? null : licensesViewModel0.getLazyLicenses().getValue();
        if((dirtyFlags & 3L) != 0x0L) {
            this.toolbar.setTitle(s);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.CLOSE, licensesViewModel0, null, null);
        }
        if((dirtyFlags & 2L) != 0x0L) {
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 2 & 3 = 2 and 2 & 2 = 2, so a full rebind applies the title, the dismiss action and
            // the heading role.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }
}
