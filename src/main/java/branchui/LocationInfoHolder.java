/*
 * Keeps the plan-a-visit row's LocationInfoBinding. Its root is passed up as the item view, so the
 * row's views and binding recycle together.
 */
package branchui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LocationInfoBinding;

/** Holder of the plan-a-visit row of the branch detail list; DelegateAdapter makes it. */
public final class LocationInfoHolder extends RecyclerView.ViewHolder {
    public final LocationInfoBinding binding;

    public LocationInfoHolder(LocationInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
