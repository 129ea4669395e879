/*
 * Holds a search result row's binding with the callback for its taps and the search view model;
 * SearchResultDelegate fills these when creating the row and reads them back on every bind.
 */
package searchresult;

import androidx.recyclerview.widget.RecyclerView;

import app.common.Callback;
import app.search.SearchViewModel;
import app.ui.binding.SearchResultBinding2;

/** A search result row of MultiTypeItemAdapter (kind 1): its binding, click callback and view model. */
public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public final SearchResultBinding2 binding;
    public final Callback callback;
    public final SearchViewModel viewModel;

    public SearchResultViewHolder(SearchResultBinding2 binding, Callback callback, SearchViewModel viewModel) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
        this.viewModel = viewModel;
    }
}
