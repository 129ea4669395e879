/*
 * Binds a search screen to an OnboardingViewModel and keeps its two included bindings, the
 * progress overlay and the view-state layout, in step with it. onFieldChange turns a change of the
 * view-state LiveData (slot 0) or of either included binding (slots 1 and 2) into bits 1, 2 and 4.
 * executeBindings reads the view model for the bits it cares about and passes the view state and
 * the model, as listener, to the view-state layout. It always ends by running both children's
 * pending bindings, and hasPendingBindings and invalidateAll cover the children too.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.onboarding.OnboardingViewModel;
import androidx.databinding.DataBindingComponent;
import app.library.DisplayItem;
import app.ui.navigation.DismissAction;

public final class SearchResultsBinding2 extends SearchBinding {
    public SearchResultsBinding2(DataBindingComponent binding, View root, ViewStateActionsBinding searchBar, ProgressOverlayBinding3 emptyState, RecyclerView resultsList, SearchView searchView, Toolbar toolbar) {
        super(binding, root, searchBar, emptyState, resultsList, searchView, toolbar);
    }

    public static final IncludedLayouts includes = new IncludedLayouts(7);
    public static final SparseIntArray viewIds;

    static {
        // At layout index 0, the custom_progress_layout include fills slot 3 and
        // shared_empty_error_layout fills slot 4.
        includes.setIncludes(0, new String[]{"custom_progress_layout", "shared_empty_error_layout"}, new int[]{3, 4}, new int[]{2131558456, 2131558696});
        viewIds = new SparseIntArray();
        // Two views found by id go to slots 5 and 6.
        viewIds.put(2131361901, 5);
        viewIds.put(2131362555, 6);
    }

    /**
     * Unlike the other bindings here, this starts at 0, so nothing is dirty until a field change
     * or invalidateAll sets a bit.
     */
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int viewId, Object observable, int changeFlags) {
        switch (viewId) {
            case 0: {
                LiveData stateData = (LiveData) observable;
                if (changeFlags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
            }
            // Slots 1 and 2 observe the included bindings themselves. Their bits 2 and 4 are in
            // none of the masks executeBindings tests, so they only cause a rebind in which the
            // children's executePendingBindings calls do the work.
            case 1: {
                ProgressOverlayBinding3 progressBinding = (ProgressOverlayBinding3) observable;
                if (changeFlags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                ViewStateActionsBinding stateBinding = (ViewStateActionsBinding) observable;
                if (changeFlags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Both included layouts observe with the same owner as this one.
        progressLayout.setLifecycleOwner(owner);
        searchStateLayout.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0L;
        }
        OnboardingViewModel model = viewModel;
        // 25 is bit 1 plus bits 8 and 16, and 24 below is bits 8 and 16 alone. For example, a new
        // view state sets bit 1, so stateBits is 1; only the state is re-read and passed on, while
        // the hint, title and dismiss action keep their views.
        long stateBits = 25L & dirtyFlagsSnapshot;
        DisplayItem state;
        String searchTextHint;
        DismissAction errorState;
        String currentRole;

        if (stateBits != 0) {
            LiveData stateData;
            if (model != null) {
                stateData = model.getViewState();
            } else {
                stateData = null;
            }
            // Slot 0 follows whichever LiveData getViewState returns now, so a new model's state
            // replaces the old registration.
            updateLiveDataRegistration(0, stateData);
            state = stateData != null ? (DisplayItem) stateData.getValue() : null;
            // The search hint, dismiss action and header title are read without registration and
            // refresh only with bit 8 or 16. A null model makes them null.
            if ((dirtyFlagsSnapshot & 24L) != 0 && model != null) {
                searchTextHint = (String) model.getSearchState().getValue();
                errorState = (DismissAction) model.getErrorState().getValue();
                currentRole = (String) model.getHeaderState().getValue();
            } else {
                searchTextHint = null;
                errorState = null;
                currentRole = null;
            }
        } else {
            state = null;
            searchTextHint = null;
            errorState = null;
            currentRole = null;
        }
        if ((dirtyFlagsSnapshot & 24L) != 0) {
            // The model also becomes the view-state layout's listener, and the error state value
            // decides the toolbar's dismiss action.
            searchStateLayout.setListener(model);
            searchView.setQueryHint(searchTextHint);
            toolbar.setTitle(currentRole);
            ButtonBindingAdapters.bindDismissAction(toolbar, errorState, model, null, null);
        }
        if (stateBits != 0) {
            searchStateLayout.setViewState(state);
        }
        // The toolbar title is marked as a heading only on a full rebind.
        if ((dirtyFlagsSnapshot & 16L) != 0) {
            ViewUtils.markTitleAsHeading(toolbar);
        }
        // These run on every pass, whatever bits were set.
        progressLayout.executePendingBindings();
        searchStateLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (searchStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is in all three masks (25, 24, 16), so this refreshes every view, and each child
            // is invalidated too.
            dirtyFlags = 16L;
        }
        progressLayout.invalidateAll();
        searchStateLayout.invalidateAll();
        requestRebind();
    }
}
