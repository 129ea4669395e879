/*
 * Keeps the promo row's binding, whose root is the item view, together with the click callback
 * that ComposeContent calls.
 */
package promoui;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.ui.binding.ComposeViewBinding;

/** Holder of the promo card row, drawn with Compose (clicks go to the callback); DelegateAdapter makes it. */
public final class PromoHolder extends RecyclerView.ViewHolder {
    public final ComposeViewBinding binding;
    /**
     * May be null, in which case ComposeContent drops the click.
     */
    public final Callback callback;

    public PromoHolder(ComposeViewBinding binding, Callback callback) {
        super(binding.rootView);
        this.binding = binding;
        this.callback = callback;
    }
}
