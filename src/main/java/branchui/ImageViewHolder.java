/*
 * Keeps the other-information row's StatusTextBinding2 and the click callback it was built with,
 * both final. The binding's root is the item view, so binding and view recycle together.
 */
package branchui;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.Callback;
import app.ui.binding.StatusTextBinding2;

/** Holder of the other-information row of the branch detail list (clicks go to the callback); DelegateAdapter makes it. */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final StatusTextBinding2 binding;
    public final Callback callback;

    public ImageViewHolder(StatusTextBinding2 binding, Callback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
