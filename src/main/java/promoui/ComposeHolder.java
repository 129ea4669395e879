/*
 * Holds a Compose row's view binding and passes its root view to RecyclerView as the item view;
 * ComposeContent reads that root view for a dialog context.
 */
package promoui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ComposeViewBinding;

/** Holder of the promo disclaimer row, drawn with Compose; DelegateAdapter makes it. */
public final class ComposeHolder extends RecyclerView.ViewHolder {
    public final ComposeViewBinding binding;

    public ComposeHolder(ComposeViewBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
