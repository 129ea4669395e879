/*
 * Keeps a title-and-subtitle row's binding and its click callback as public finals. The binding's
 * root is the item view RecyclerView recycles, so a recycled row keeps its binding.
 */
package borrowingui;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.ui.binding.BaseTitleSubtitleBinding;

/** Holder of the header row of the borrowing list (clicks go to the callback); DelegateAdapter makes it. */
public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final BaseTitleSubtitleBinding binding;
    public final Callback callback;

    public HeaderHolder(BaseTitleSubtitleBinding binding, Callback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
