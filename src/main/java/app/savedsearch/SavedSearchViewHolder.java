/*
 * Holds a saved search row's binding together with the listener and view model that its click
 * handlers and labels use; the row view is the binding's root.
 */
package app.savedsearch;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SavedSearchItemBinding3;
import app.ui.screens.SavedSearchListener;

public final class SavedSearchViewHolder extends RecyclerView.ViewHolder {
    public final SavedSearchItemBinding3 binding;
    /**
     * May be null; SavedSearchActionListener then ignores clicks.
     */
    public final SavedSearchListener listener;
    public final SavedSearchViewModel stringsDataSource;

    public SavedSearchViewHolder(SavedSearchItemBinding3 binding, SavedSearchListener listener, SavedSearchViewModel stringsDataSource) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.stringsDataSource = stringsDataSource;
    }
}
