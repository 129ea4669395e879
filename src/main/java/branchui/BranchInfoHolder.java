/*
 * Keeps the closure row's binding. Its root becomes the item view RecyclerView recycles, so
 * rebinding reuses the same views.
 */
package branchui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BranchInfoBinding;

/** Holder of the closure row of the branch detail list; DelegateAdapter makes it. */
public final class BranchInfoHolder extends RecyclerView.ViewHolder {
    public final BranchInfoBinding binding;

    public BranchInfoHolder(BranchInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
