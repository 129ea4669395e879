/*
 * Holds the radio item binding for one feeling row; the binding's root view becomes the row's item
 * view.
 */
package app.feedback;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RadioItemBinding;

public final class FeelingViewHolder extends RecyclerView.ViewHolder {
    public final RadioItemBinding binding;

    public FeelingViewHolder(RadioItemBinding radioItemBinding) {
        super(radioItemBinding.getRoot());
        this.binding = radioItemBinding;
    }
}
