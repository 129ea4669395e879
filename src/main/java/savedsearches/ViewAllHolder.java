/*
 * Pairs the header row's binding with the callback its view-all button reports to; the binding's
 * root becomes the holder's item view.
 */
package savedsearches;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.ui.binding.ViewAllBinding;

/** Holder of the saved-searches header row (its "view all" button goes to the callback); DelegateAdapter makes it. */
public final class ViewAllHolder extends RecyclerView.ViewHolder {
    public final ViewAllBinding binding;
    public final Callback callback;

    public ViewAllHolder(ViewAllBinding binding, Callback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
