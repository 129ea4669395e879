/*
 * Supplies, on demand, the objects that a view-model lookup needs from the fragment's hosting
 * activity. These are its ViewModelStore, its default creation extras or its default factory,
 * chosen by kind.
 */
package app.borrowing;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;

public final class BorrowingLazyProvider extends Lambda implements Function0 {
    public final int kind;
    public final BorrowingFragment fragment;

    public BorrowingLazyProvider(BorrowingFragment borrowingFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = borrowingFragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 3-5 return the same objects as kinds 0-2, and any other kind returns the fragment
        // itself. requireActivity throws if the fragment is not attached.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.fragment.requireActivity().getViewModelStore();
            case 4:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
