/*
 * Click listener for the search screen whose behaviour depends on a type code. Code 0 delegates to
 * handleSearchClick, code 1 hides the categories and may reveal saved searches, and any other code
 * navigates up.
 */
package app.search;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding.FragmentSearchBinding;

public final class SearchFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final SearchFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                fragment.handleSearchClick();
                return;
            case 1: {
                SearchFragment fragment = this.fragment;
                FragmentSearchBinding binding = fragment.binding;
                // With no binding, the click is ignored.
                if (binding != null) {
                    fragment.hideCategories();
                    // Saved searches are shown and reloaded only in SEARCH mode; in any other mode
                    // only the categories are hidden.
                    if (fragment.getSearchViewModel().getSearchModeLiveData().getValue() == SearchMode.SEARCH) {
                        binding.savedSearchesLayout.root.setVisibility(View.VISIBLE);
                        SearchViewModel viewModel = fragment.getSearchViewModel();
                        viewModel.loadSavedSearches();
                    }
                }
                return;
            }
            default:
                // Codes other than 0 and 1 go back through the navigation controller of the
                // fragment's host.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
        }
    }

    public SearchFragmentClickListener(final SearchFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
