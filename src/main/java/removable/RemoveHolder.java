/*
 * Pairs a remove row's binding with the callback that receives the row's clicks; RecyclerView gets
 * the binding's root as the item view.
 */
package removable;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.ui.binding.RemoveBinding;

/** Holder of the row with a remove button (clicks go to the callback); DelegateAdapter makes it. */
public final class RemoveHolder extends RecyclerView.ViewHolder {
    public final RemoveBinding binding;
    public final Callback callback;

    public RemoveHolder(RemoveBinding binding, Callback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
