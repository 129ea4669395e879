/*
 * RecyclerView holder for one availability-format row, whose item view is the binding's root. It
 * also carries the bib record shared by every row and the TaggedDispatcher that
 * ActionClickListener uses to reach the result callback.
 */
package app.search.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.core.datamodels.SearchBibData;

import app.ui.binding.SearchResultBinding;
import app.ui.screens.TaggedDispatcher;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public final SearchResultBinding binding;
    public final SearchBibData searchBibData;
    public final TaggedDispatcher searchAvailability;

    public SearchResultViewHolder(SearchResultBinding searchResultBinding, SearchBibData searchBibData, TaggedDispatcher taggedDispatcher) {
        super(searchResultBinding.getRoot());
        this.binding = searchResultBinding;
        this.searchBibData = searchBibData;
        this.searchAvailability = taggedDispatcher;
    }
}
