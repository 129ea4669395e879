/*
 * Row holder for a rating list. The RatingBarBinding's root becomes the item view, and the binding
 * and RatingItemListener are kept as final fields for the code that binds the row.
 */
package app.ratings;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RatingBarBinding;

import screens.RatingItemListener;

public final class RatingViewHolder extends RecyclerView.ViewHolder {
    public final RatingBarBinding binding;
    public final RatingItemListener listener;

    public RatingViewHolder(RatingBarBinding ratingBarBinding, RatingItemListener ratingItemListener) {
        super(ratingBarBinding.getRoot());
        this.binding = ratingBarBinding;
        this.listener = ratingItemListener;
    }
}
