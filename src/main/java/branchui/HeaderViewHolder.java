/*
 * Keeps the BaseInfoBinding of the today's-hours row. Its root is the item view, which ties each
 * recycled row to one binding.
 */
package branchui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseInfoBinding;

/** Holder of the today's-hours row of the branch detail list; DelegateAdapter makes it. */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final BaseInfoBinding binding;

    public HeaderViewHolder(BaseInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
