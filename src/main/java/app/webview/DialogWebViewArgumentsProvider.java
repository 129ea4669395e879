/*
 * Lazily supplies what a view model lookup or argument read for DialogWebViewFragment needs,
 * chosen by kind. Kinds 0 to 2 return the host activity's ViewModelStore, creation extras or
 * default factory, kind 3 returns the fragment's arguments Bundle, and kind 4 and above return the
 * fragment itself.
 */
package app.webview;

import android.os.Bundle;

import com.selsanex.ui.fragments.shared.webview.DialogWebViewFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogWebViewArgumentsProvider extends Lambda implements Function0 {
    public final DialogWebViewFragment fragment;
    public final int kind;

    public DialogWebViewArgumentsProvider(DialogWebViewFragment dialogWebViewFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = dialogWebViewFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity and the fragment accessors throw if the fragment is not attached, so
        // invoke must run only while it is.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                DialogWebViewFragment dialogWebViewFragment = this.fragment;
                Bundle arguments = dialogWebViewFragment.getArguments();
                // Missing arguments fail fast with an IllegalStateException that names the
                // fragment, instead of returning null.
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + dialogWebViewFragment + " has null arguments");
            // Kind 4 and every other value return the same fragment.
            case 4:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
