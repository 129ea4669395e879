/*
 * RecyclerView holder for a suggestion row. The binding's root becomes the item view, and the
 * SearchFragment is kept alongside it for whoever binds the row.
 */
package app.search.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;

import app.ui.binding.SuggestionBaseBinding;

public final class SearchFragmentViewHolder extends RecyclerView.ViewHolder {
    public final SuggestionBaseBinding binding;
    public final SearchFragment searchClickListener;

    public SearchFragmentViewHolder(SuggestionBaseBinding suggestionBaseBinding, SearchFragment searchFragment) {
        super(suggestionBaseBinding.getRoot());
        this.binding = suggestionBaseBinding;
        this.searchClickListener = searchFragment;
    }
}
