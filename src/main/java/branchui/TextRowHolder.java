/*
 * Keeps the header row's TextRowBinding. Its root becomes the item view, so a recycled row keeps
 * the same binding.
 */
package branchui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextRowBinding;

/** Holder of the header row of the branch detail list; DelegateAdapter makes it. */
public final class TextRowHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public TextRowHolder(TextRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
