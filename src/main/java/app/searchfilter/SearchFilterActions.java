/*
 * Bundles three fragment actions behind one no-argument function, chosen by kind. Kind 0 moves
 * focus to the row of the pending tapped item once the list is collapsed. Kind 1 returns whatever
 * the fragment's Y() returns. Any other kind, used as the error retry, hands CollapseFilters to
 * the view model's mutableState and records the FINISH event of the filters-search render trace.
 */
package app.searchfilter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ContentFrameBinding;

import app.performance.PerformanceEvent;
import app.performance.BridgeDirection;
import app.performance.TraceCategory;
import app.performance.TraceName;


import views.ViewUtilsKt;

public final class SearchFilterActions implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SearchFilterFragment fragment;

    public SearchFilterActions(SearchFilterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // Acts only when state holds CollapseFilters; otherwise pendingAction is kept so
                // that a later call can still use it.
                if (this.fragment.getFilterViewModel().state.d() instanceof CollapseFilters) {
                    FilterListRow metadataReader = this.fragment.pendingAction;
                    if (metadataReader != null) {
                        FilterListAdapter filterListAdapter = this.fragment.listAdapter;
                        // Reaching the adapter or the binding before the fragment has set them
                        // throws.
                        if (filterListAdapter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                            throw null;
                        }
                        // A null position, such as for an item that is not indexed in the current
                        // list, skips the focus, but the pending item is still cleared below.
                        Integer position = filterListAdapter.findPosition(metadataReader);
                        if (position != null) {
                            int intValue = position.intValue();
                            ContentFrameBinding binding = this.fragment.binding;
                            if (binding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView recyclerView = binding.recyclerView;
                            ViewUtilsKt.focusViewHolderAt(recyclerView, intValue);
                        }
                    }
                    this.fragment.pendingAction = null;
                    return unit;
                }
                return unit;
            case 1:
                return this.fragment.Y();
            default:
                SearchFilterViewModel filterViewModel = this.fragment.getFilterViewModel();
                filterViewModel.mutableState.j(CollapseFilters.INSTANCE);
                filterViewModel.performanceManager.trace(TraceCategory.FILTER_SEARCH, TraceName.FILTERS_SEARCH_RENDER, PerformanceEvent.FINISH, BridgeDirection.NATIVE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
