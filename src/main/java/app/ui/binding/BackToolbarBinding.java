/*
 * Binds a settings view model to a toolbar above a list: each full rebind sets the toolbar title
 * from the view model, gives the toolbar a back dismiss action and marks it as a heading. The work
 * is driven by dirtyFlags, which invalidateAll sets and executeBindings consumes. Nothing
 * observable is registered here, so view-model values reach the views on a pass started by
 * invalidateAll, as the base's setViewModel does.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.navigation.DismissAction;
import app.settings.items.SettingsViewModel;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

public final class BackToolbarBinding extends ToolbarRecyclerBinding3 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        BackToolbarBinding.sViewsWithIds.put(2131361901, 2);
        BackToolbarBinding.sViewsWithIds.put(2131362038, 3);
        BackToolbarBinding.sViewsWithIds.put(2131362555, 4);
    }

    public BackToolbarBinding(DataBindingComponent d_0, View view0, RecyclerView recyclerView0, Toolbar toolbar0) {
        super(d_0, view0, recyclerView0, toolbar0);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do; this lock pairs with the ones in
        // executeBindings and invalidateAll.
        synchronized(this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int id, Object observable, int var) {
        // No observed fields are registered here, so no change is claimed as making this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        String s = null;
        long dirtyFlags;
        // Copying and clearing the flags under the lock keeps a flag set while the views are being
        // updated for the next pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        SettingsViewModel settingsViewModel0 = this.settingsViewModel;
        // The title is read only when bit 1 or 2 is set and a view model is present; with no view
        // model the toolbar title is set to null.
        if((dirtyFlags & 3L) != 0x0L && settingsViewModel0 != null) {
            s = (String)settingsViewModel0.title.getValue();
        }
        if((dirtyFlags & 3L) != 0x0L) {
            this.toolbar.setTitle(s);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, settingsViewModel0, null, null);
        }
        if((dirtyFlags & 2L) != 0x0L) {
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Value 2 passes both tests in executeBindings: 2 & 3 = 2 and 2 & 2 = 2, so the title,
            // the dismiss action and the heading role are all applied.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }
}
