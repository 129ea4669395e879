/*
 * Keeps the note row's header-text binding. Passing its root to the superclass makes that root the
 * recycled item view.
 */
package branchui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HeaderTextBinding;

/** Holder of the note row of the branch detail list; DelegateAdapter makes it. */
public final class ComposeViewHolder extends RecyclerView.ViewHolder {
    public final HeaderTextBinding binding;

    public ComposeViewHolder(HeaderTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
