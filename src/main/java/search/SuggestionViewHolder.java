/*
 * Keeps a suggestion row's binding together with the search fragment itself, so listeners set at
 * bind time can call straight back into that screen; the binding's root becomes the item view.
 */
package search;

import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;

import app.ui.binding.SuggestionBaseBinding;

/**
 * A search suggestion row: its binding and the search screen its clicks go back to.
 */
public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public final SuggestionBaseBinding binding;
    public final SearchFragment fragment;

    public SuggestionViewHolder(SuggestionBaseBinding binding, SearchFragment fragment) {
        super(binding.getRoot());
        this.binding = binding;
        this.fragment = fragment;
    }
}
