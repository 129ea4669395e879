/*
 * Pairs a saved-search row's binding with the callback its clicks report to; the binding's root is
 * given to RecyclerView as the holder's item view.
 */
package savedsearches;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.ui.binding.SavedSearchItemBinding2;

/** Holder of the saved-search row (clicks go to the callback); DelegateAdapter makes it. */
public final class SavedSearchRowHolder extends RecyclerView.ViewHolder {
    public final SavedSearchItemBinding2 binding;
    public final Callback callback;

    public SavedSearchRowHolder(SavedSearchItemBinding2 binding, Callback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
