package app.savedsearch;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SavedSearchItemBinding;
import app.ui.screens.SavedSearchListener;

/**
 * Holds the row binding, an optional click listener and the view model that supplies its strings.
 */
public final class SavedSearchViewHolder extends RecyclerView.ViewHolder {
    public final SavedSearchItemBinding binding;
    /**
     * May be null; SavedSearchActionListener checks it before each call.
     */
    public final SavedSearchListener listener;
    public final SavedSearchViewModel stringsDataSource;

    public SavedSearchViewHolder(SavedSearchItemBinding binding, SavedSearchListener listener, SavedSearchViewModel stringsDataSource) {
        super(binding.root);
        this.binding = binding;
        this.listener = listener;
        this.stringsDataSource = stringsDataSource;
    }
}
