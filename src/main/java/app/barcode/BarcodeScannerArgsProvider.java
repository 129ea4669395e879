/*
 * Supplies, by kind, the objects a barcode scanner fragment's lazy lookups need: the host
 * activity's view model store, its creation extras or its factory, the fragment's arguments, or
 * the fragment itself. One class serves all five suppliers, and the kind fixed at construction
 * picks the branch on every call.
 */
package app.barcode;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BarcodeScannerArgsProvider extends Lambda implements Function0 {
    public final int kind;
    public final BarcodeScannerFragment fragment;

    public BarcodeScannerArgsProvider(BarcodeScannerFragment fragment, int kind) {
        // Arity 0: invoke takes no arguments.
        super(0);

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();

            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();

            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();

            case 3:
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();

                // Arguments are required here, so a fragment created without a bundle fails fast
                // instead of yielding null.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }

                return arguments;

            default:
                return this.fragment;
        }
    }
}
