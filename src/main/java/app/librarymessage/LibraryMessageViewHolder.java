/*
 * Holds one message row: the binding whose root view becomes the item view, the click callback,
 * and the view model the binding reads.
 */
package app.librarymessage;

import app.adapter.Callback;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SystemMessageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryMessageViewHolder extends RecyclerView.ViewHolder {
    public final SystemMessageBinding binding;
    public final Callback clickListener;
    public final LibraryMessageViewModel viewModel;

    public LibraryMessageViewHolder(SystemMessageBinding systemMessageBinding, Callback callback, LibraryMessageViewModel libraryMessageViewModel) {
        super(systemMessageBinding.getRoot());
        // Only the view model is null-checked here. The binding is already dereferenced in the
        // super call, so a null binding fails there with NullPointerException.
        Intrinsics.checkNotNullParameter(libraryMessageViewModel, "libraryMessageListViewModel");
        this.binding = systemMessageBinding;
        this.clickListener = callback;
        this.viewModel = libraryMessageViewModel;
    }
}
