/*
 * Keeps the contact row's two-line binding and the click callback it was given, both final. The
 * binding's root is the item view, so the binding recycles with it.
 */
package branchui;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.ui.binding.TwoLineTextBinding;

/** Holder of the contact row of the branch detail list (clicks go to the callback); DelegateAdapter makes it. */
public final class TwoLineTextHolder extends RecyclerView.ViewHolder {
    public final TwoLineTextBinding binding;
    public final Callback callback;

    public TwoLineTextHolder(TwoLineTextBinding binding, Callback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
