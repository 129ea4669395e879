/*
 * Wraps a location row binding so the adapter's branch list can reach its views, with the
 * binding's root ConstraintLayout as the item view.
 */
package app.locations;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import items.LocationItemBinding;

public final class BranchViewHolder extends RecyclerView.ViewHolder {
    public final LocationItemBinding binding;

    public BranchViewHolder(LocationItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
