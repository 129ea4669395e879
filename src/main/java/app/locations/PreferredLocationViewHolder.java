/*
 * Wraps a location row binding for the numbered preferred-locations list, using the binding's root
 * ConstraintLayout as the item view.
 */
package app.locations;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import items.LocationItemBinding;

public final class PreferredLocationViewHolder extends RecyclerView.ViewHolder {
    public final LocationItemBinding binding;

    public PreferredLocationViewHolder(LocationItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
