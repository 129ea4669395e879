/*
 * Holds a card-switcher row's binding, the strings view model and the picked-card observer
 * together, with the binding's root as the item view. The observer may be null, so callers must
 * check it before notifying.
 */
package cards;

import androidx.recyclerview.widget.RecyclerView;

import app.cards2.LocalizedStringsViewModel;
import app.cards2.Observer;
import app.ui.binding.LibraryCardItemBinding;

/** The holder of a card-switcher row: its binding, the strings it shows and who hears a picked card (may be null). */
public final class ClientFactory extends RecyclerView.ViewHolder {
    public final LibraryCardItemBinding binding;
    public final LocalizedStringsViewModel viewModel;
    public final Observer observer;

    public ClientFactory(LibraryCardItemBinding binding, LocalizedStringsViewModel viewModel, Observer observer) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
        this.observer = observer;
    }
}
