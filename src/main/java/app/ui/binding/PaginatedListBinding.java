/*
 * Binds a saved-search view model to a list screen. The toolbar title and back action come from
 * the view model, and its selected list state LiveData is pushed into an included header binding.
 * Dirty bits drive each executeBindings pass: bit 1 marks a header change, bit 2 a list-state
 * change and bit 8 a full invalidation, and masks 12 and 14 also admit bit 4. The header is
 * invalidated, given the lifecycle owner and flushed together with this binding, so both update in
 * the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import app.ui.navigation.DismissAction;
import app.savedsearch.SavedSearchViewModel;
import app.search.SearchResultsState;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

public final class PaginatedListBinding extends SearchHeaderBinding2 {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    public long mDirtyFlags;

    static {
        // Six binding slots: the view at slot 2 includes the pagination layout, whose binding
        // lands in slot 3, and the id map gives untagged views slots 4 and 5.
        IncludedLayouts includes = new IncludedLayouts(6);
        INCLUDES = includes;
        includes.setIncludes(2, new String[]{"item_pagination"}, new int[]{3}, new int[]{2131558561});
        SparseIntArray viewIdMap = new SparseIntArray();
        VIEW_ID_MAP = viewIdMap;
        viewIdMap.put(2131361901, 4);
        viewIdMap.put(2131362555, 5);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeHeader((HeaderBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelSelectedListState((LiveData) object, fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The header observes LiveData too, so it needs the same owner to receive updates.
        super.setLifecycleOwner(owner);
        this.header.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String title;
        SearchResultsState searchResultsState;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SavedSearchViewModel savedSearchViewModel = this.viewModel;
        // Example: only the list state changed, so dirtyFlags is 2. 14 & 2 passes and the header
        // gets the new state, while 12 & 2 is 0, so the toolbar is left alone.
        if ((dirtyFlags & 14) != 0) {
            if ((dirtyFlags & 12) == 0 || savedSearchViewModel == null) {
                title = null;
            } else {
                title = (String) savedSearchViewModel.title.getValue();
            }
            // Registering under local field 1 makes later changes call
            // onChangeViewModelSelectedListState; a null view model unregisters any earlier
            // source.
            LiveData listState = savedSearchViewModel != null ? savedSearchViewModel.selectedListState : null;
            updateLiveDataRegistration(1, listState);
            searchResultsState = listState != null ? (SearchResultsState) listState.getValue() : null;
        } else {
            title = null;
            searchResultsState = null;
        }
        if ((dirtyFlags & 14) != 0) {
            this.header.setState(searchResultsState);
        }
        if ((dirtyFlags & 12) != 0) {
            this.toolbar.setTitle(title);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, savedSearchViewModel, null, null);
        }
        if ((dirtyFlags & 8) != 0) {
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
        this.header.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Overwrites rather than ORs the flags; bit 8 is in every mask, so the next pass rebinds
        // everything anyway.
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    public PaginatedListBinding(DataBindingComponent component, View view, HeaderBinding header, RecyclerView recyclerView, Toolbar toolbar) {
        super(component, view, header, recyclerView, toolbar);
    }

    private boolean onChangeViewModelSelectedListState(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeHeader(HeaderBinding headerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
