/*
 * RecyclerView row holder that keeps the CheckedOutItemBinding, whose root view becomes the
 * holder's itemView.
 */
package app.checkout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CheckedOutItemBinding;

public final class CheckoutItemViewHolder extends RecyclerView.ViewHolder {
    public final CheckedOutItemBinding binding;

    public CheckoutItemViewHolder(CheckedOutItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
