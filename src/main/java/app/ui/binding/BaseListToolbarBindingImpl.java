/*
 * Binds the library messages screen. The view model's state LiveData is registered in slot 0, so a
 * change reaches onFieldChange and sets the state bit. executeBindings takes a snapshot of the
 * dirty bits and clears them. It sets the toolbar, the listener and the header only when the
 * view-model or full-rebind bits are set. The empty view's state is set on every pass. Both
 * included bindings are then flushed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.library.DisplayItem;
import app.library.EmptyShelves;
import app.library.support.ViewUtils;
import app.librarymessage.LibraryMessageViewModel;
import app.strings2.SystemMessageStrings;

/**
 * The library messages screen (layout library_message_list): the title, and the view model's state
 * in the empty/error include (slot 0 observes the state; flags 1 state, 2 view model, 4 full rebind).
 */
public final class BaseListToolbarBindingImpl extends BaseListToolbarBinding {
    /**
     * Static include and view-id tables, built once when the class loads and read by the
     * data-binding framework during construction.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(5);
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        includes.setIncludes(0, new String[]{"shared_empty_error_layout", "shared_empty_error_layout"}, new int[]{2, 3}, new int[]{2131558696, 2131558696});
        viewIds.put(2131362555, 4);
    }

    /**
     * The header, the empty state and the other views are handed to the superclass, which holds
     * them as fields.
     */
    public BaseListToolbarBindingImpl(DataBindingComponent bindingComponent, View view, ViewStateActionsBinding headerView, RecyclerView recyclerView, Toolbar toolbar, ViewStateActionsBinding emptyStateView, LinearLayout container) {
        super(bindingComponent, view, headerView, recyclerView, toolbar, emptyStateView, container);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the whole value in slot 0 counts; every other notification returns
        // false, so no rebind is requested.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The included bindings receive the same owner, so their own LiveData observations follow
        // this screen's lifecycle.
        super.setLifecycleOwner(owner);
        headerView.setLifecycleOwner(owner);
        emptyStateView.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The bits are read and cleared under the lock, so a change that arrives during binding
        // sets new bits for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        LibraryMessageViewModel model = viewModel;
        // With no view model the state is null: the registration is dropped and the empty view
        // gets a null state.
        LiveData state = model != null ? model.getState() : null;
        // Re-registering on every pass moves the observation over to a new LiveData when the view
        // model changes.
        updateLiveDataRegistration(0, state);
        // Example: after a state change only bit 1 is set, and 1 AND 6 is 0, so the title and
        // listener are skipped. After invalidateAll, bit 4 passes this test.
        if ((flags & 6L) != 0L) {
            toolbar.setTitle(model != null ? model.getStringForKey(SystemMessageStrings.LIBRARY_MESSAGE_TITLE.getKey()) : null);
            emptyStateView.setListener(model);
            // The header has no state of its own on this screen: it stays hidden.
            headerView.setViewState(EmptyShelves.INSTANCE);
        }
        // Runs on every pass, because a state change sets only bit 1 and must still reach the
        // view.
        emptyStateView.setViewState(state != null ? (DisplayItem) state.getValue() : null);
        if ((flags & 4L) != 0L) {
            ViewUtils.markTitleAsHeading(toolbar);
        }
        // The children are flushed after this binding's own values are set, so the included views
        // show the new state in the same pass.
        headerView.executePendingBindings();
        emptyStateView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first; otherwise a pending child binding also counts.
            if (dirtyFlags != 0L) return true;
        }
        return headerView.hasPendingBindings() || emptyStateView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any earlier bits; a full rebind already covers the state bit.
            dirtyFlags = 4L;
        }
        headerView.invalidateAll();
        emptyStateView.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }
}
