/*
 * Pairs a title row's binding with the callback its clicks report to; the binding's root becomes
 * the holder's item view, so the binding must be inflated first.
 */
package removable;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.ui.binding.TitleBinding;

/** Holder of the filter option row (clicks go to the callback); DelegateAdapter makes it. */
public final class MarkedItemHolder extends RecyclerView.ViewHolder {
    public final TitleBinding binding;
    public final Callback callback;

    public MarkedItemHolder(TitleBinding binding, Callback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
