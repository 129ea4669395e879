/*
 * Keeps the opening-hours row's details-text binding. The binding's root is handed up as the item
 * view, so each recycle rebinds the same views.
 */
package branchui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailsTextBinding;

/** Holder of the opening-hours row of the branch detail list; DelegateAdapter makes it. */
public final class DetailsTextHolder extends RecyclerView.ViewHolder {
    public final DetailsTextBinding binding;

    public DetailsTextHolder(DetailsTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
