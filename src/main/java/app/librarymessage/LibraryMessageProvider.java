/*
 * Supplies, by kind, the pieces used to obtain a view model scoped to the fragment's host
 * activity: kind 0 gives the activity's ViewModelStore, 1 its default creation extras, 2 its
 * default factory, and any other kind the fragment itself.
 */
package app.librarymessage;

import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LibraryMessageProvider extends Lambda implements Function0 {
    public final int kind;
    public final LibraryMessageListFragment fragment;

    public LibraryMessageProvider(LibraryMessageListFragment libraryMessageListFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = libraryMessageListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so these kinds may only be invoked while it is attached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
