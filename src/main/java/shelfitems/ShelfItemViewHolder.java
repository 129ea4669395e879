/*
 * Holds a shelf row's binding, the dashboard view model seen through its string-provider type, and
 * the callback for the row's clicks.
 */
package shelfitems;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.config.StringProvider;
import app.shelves.ui.DashboardViewModel;
import app.ui.binding.TwoTextBinding;

/**
 * A shelf row of MultiTypeItemAdapter (kind 2). clickListener is the shelves view model, whose
 * strings the row's button role reads; callback gets the row's clicks.
 */
public final class ShelfItemViewHolder extends RecyclerView.ViewHolder {
    public final TwoTextBinding binding;
    public final StringProvider clickListener;
    public final Callback callback;

    public ShelfItemViewHolder(TwoTextBinding binding, DashboardViewModel viewModel, Callback callback) {
        super(binding.getRoot());
        this.binding = binding;
        // Stored under StringProvider, so code reading the holder can only get strings from the
        // view model, not its other methods.
        this.clickListener = viewModel;
        this.callback = callback;
    }
}
