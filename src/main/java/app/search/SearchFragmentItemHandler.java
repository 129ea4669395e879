/*
 * Handles taps on the saved-searches list of the search screen. A header tap switches the view
 * model to the saved-searches section and navigates with a fixed action id. A row tap records the
 * saved search's id and origin on the fragment and view model, hides the keyboard, copies the name
 * into the search field, and submits the search rebuilt from that saved search. search passes a
 * query to the view model to be saved.
 */
package app.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.selsanex.core.datamodels.SavedSearch;
import com.selsanex.core.datamodels.requestmodel.SearchRequest;
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;

import app.ui.binding.FragmentSearchBinding;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import app.ui.screens.SavedSearchRow;
import app.ui.screens.SavedSearchesHeaderItem;
import app.library.support.ConnectivityHelper;

public final class SearchFragmentItemHandler {
    public final SearchFragment fragment;

    public SearchFragmentItemHandler(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(final Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean isHeader = item instanceof SavedSearchesHeaderItem;
        SearchFragment fragment = this.fragment;
        if (isHeader) {
            fragment.getSearchViewModel().setSearchMode(SearchSection.SAVED_SEARCHES);
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(2131362790));
            return;
        }
        // Any item that is neither a header nor a row throws NoWhenBranchMatchedException, so
        // callers must pass only these two types.
        if (!(item instanceof SavedSearchRow)) {
            throw new NoWhenBranchMatchedException();
        }
        final SavedSearch savedSearch = ((SavedSearchRow) item).savedSearch;
        fragment.savedSearchId = savedSearch.getId();
        SearchViewModel viewModel = fragment.getSearchViewModel();
        NavigatedFrom from = NavigatedFrom.SAVED_SEARCHES;
        Intrinsics.checkNotNullParameter(from, "value");
        viewModel.navigatedFrom = from;
        // These flag updates happen even when the binding is null and no search is then submitted.
        fragment.updateSaveSearchButton(true, true);
        fragment.searchRequested = true;
        fragment.getSearchViewModel().navigatedFrom = from;
        FragmentActivity activity = fragment.requireActivity();
        ViewDataBinding rootBinding = fragment.binding;
        // Hiding the keyboard, copying the text and submitting all need the bound root view;
        // without it the method returns after the state updates.
        if (rootBinding != null) {
            View root = rootBinding.getRoot();
            if (root != null) {
                ConnectivityHelper.hideKeyboard(activity, root);
                FragmentSearchBinding binding = fragment.binding;
                if (binding != null) {
                    FragmentSearchBinding.SearchBar searchBar = binding.searchBar;
                    if (searchBar != null) {
                        View searchView = searchBar.searchView;
                        if (searchView != null) {
                            TextView searchText = (EditText) searchView.findViewById(2131362619);
                            // The name is only displayed in the field; the submitted query comes
                            // from the request built from the saved search below.
                            if (searchText != null) {
                                searchText.setText(savedSearch.getName());
                            }
                        }
                    }
                }
                final SearchRequest it = SearchRequest.Companion.from(savedSearch);
                fragment.submitSearch(it.getQuery(), it.getSearchType(), it.getFilterPreferences(), it.getSort());
            }
        }
    }

    public void search(final String query) {
        SearchViewModel viewModel = this.fragment.getSearchViewModel();
        // Saving goes through the view model, and the fragment's state is left unchanged.
        viewModel.saveSearch(query);
    }
}
