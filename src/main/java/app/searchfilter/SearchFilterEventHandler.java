/*
 * Serves the search filter fragment as a one-argument function in two roles, chosen by kind. Kind
 * 0 is a RecyclerView predicate that answers true while the view model's state is not
 * CollapseFilters. Any other kind handles a SearchFilterEvent: expand and collapse rebuild the
 * list through FilterListAdapter.submitFilters, an error shows its message with a retry that runs
 * SearchFilterActions kind 2, and a completed search hands its results to the search results view
 * model and dismisses the filter screen.
 */
package app.searchfilter;

import kotlin.Lazy;

import android.content.Context;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.core.datamodels.SearchFilterDataModel;
import com.selsanex.core.datamodels.SearchFilterPreferences;
import com.selsanex.core.datamodels.SearchResults;
import com.selsanex.core.datamodels.requestmodel.SearchRequest;

import app.library.LiveEventWrapper;

import app.search.SearchViewModel;

import app.library.support.ConnectivityHelper;

public final class SearchFilterEventHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SearchFilterFragment fragment;

    public SearchFilterEventHandler(SearchFilterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((RecyclerView) obj, "it");
                // The RecyclerView argument is only null-checked; the answer depends on state
                // alone.
                return Boolean.valueOf(!(this.fragment.getFilterViewModel().state.d() instanceof CollapseFilters));
            default:
                SearchFilterEvent searchFilterEvent = (SearchFilterEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(searchFilterEvent);
                SearchFilterFragment searchFilterFragment = this.fragment;
                if (searchFilterEvent instanceof ExpandFilters) {
                    FilterListAdapter filterListAdapter = searchFilterFragment.listAdapter;
                    if (filterListAdapter != null) {
                        // Both branches pass the same data model and selected categories; only the
                        // adapter-wide expanded flag differs, true here and false for collapse.
                        filterListAdapter.submitFilters(searchFilterFragment.getFilterViewModel().filterDataModel, searchFilterFragment.getFilterViewModel().selectedCategories, true);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                        throw null;
                    }
                } else if (searchFilterEvent instanceof CollapseFilters) {
                    FilterListAdapter filterListAdapter2 = searchFilterFragment.listAdapter;
                    if (filterListAdapter2 != null) {
                        filterListAdapter2.submitFilters(searchFilterFragment.getFilterViewModel().filterDataModel, searchFilterFragment.getFilterViewModel().selectedCategories, false);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                        throw null;
                    }
                } else {
                    if (searchFilterEvent instanceof ErrorState) {
                        Context context = searchFilterFragment.getContext();
                        // Without a context, such as when the fragment is not attached, the error
                        // is dropped with nothing shown.
                        if (context != null) {
                            ErrorState errorState = (ErrorState) searchFilterEvent;
                            SearchFilterActions searchFilterActions = new SearchFilterActions(searchFilterFragment, 2);
                            ConnectivityHelper.showErrorWithRetry(context, errorState.message, searchFilterActions);
                            return kotlin.Unit.INSTANCE;
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                    // Any event type not handled above throws.
                    if (!(searchFilterEvent instanceof SearchCompleted)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    SearchResults results = ((SearchCompleted) searchFilterEvent).results;
                    // The cached pages are cleared first; then the request is replaced, a TRUE
                    // event wrapped in LiveEventWrapper goes to searchStartedLiveData, and the
                    // results are handled, so this search starts from empty pages.
                    if (results != null) {
                        Lazy resultsViewModel = searchFilterFragment.resultsViewModel;
                        // Each getValue returns the same instance once the Lazy has been
                        // initialized.
                        SearchViewModel searchViewModel = (SearchViewModel) resultsViewModel.getValue();
                        searchViewModel.resultsByPage.clear();
                        SearchViewModel searchViewModel2 = (SearchViewModel) resultsViewModel.getValue();
                        String searchType = results.getSearchType();
                        String query = results.getQuery();
                        SearchFilterDataModel filterDataModel = searchFilterFragment.getFilterViewModel().filterDataModel;
                        // Preferences come from the current filter model, or are null when no
                        // model is loaded.
                        SearchFilterPreferences preferences = filterDataModel != null ? SearchFilterPreferences.Companion.from(filterDataModel) : null;
                        String sort = results.getSort();
                        searchViewModel2.request = new SearchRequest(searchType, query, 0, sort, preferences, null, null, 100, null);
                        ((SearchViewModel) resultsViewModel.getValue()).searchStartedLiveData.j(new LiveEventWrapper(Boolean.TRUE));
                        ((SearchViewModel) resultsViewModel.getValue()).handleResults(results, false);
                    }
                    // The parent fragment manager receives the SEARCH_FILTER result with
                    // isDismissed true only when there are results.
                    if (results != null) {
                        FragmentManager fragmentManager = searchFilterFragment.getParentFragmentManager();
                        kotlin.Pair[] pairs = new kotlin.Pair[1];
                        pairs[0] = new kotlin.Pair("isDismissed", Boolean.TRUE);
                        fragmentManager.setFragmentResult("SEARCH_FILTER", BundleKt.bundleOf(pairs));
                    }
                    // f0(false, false) runs for every completed search, including one with null
                    // results.
                    searchFilterFragment.f0(false, false);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
