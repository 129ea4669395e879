/*
 * Lazily supplies what a view model lookup or argument read for WebViewFragment needs, chosen by
 * kind. Kinds 0 to 2 return the host activity's ViewModelStore, creation extras or default
 * factory, kind 3 returns the fragment's arguments Bundle, and kind 4 and above return the
 * fragment itself.
 */
package app.webview;

import android.os.Bundle;

import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebViewArgumentsProvider extends Lambda implements Function0 {
    public final WebViewFragment fragment;
    public final int kind;

    public WebViewArgumentsProvider(WebViewFragment webViewFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = webViewFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached, so invoke must run only while it
        // is.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                WebViewFragment webViewFragment = this.fragment;
                Bundle arguments = webViewFragment.getArguments();
                // Missing arguments fail fast with an IllegalStateException that names the
                // fragment, instead of returning null.
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + webViewFragment + " has null arguments");
            // Kind 4 and every other value return the same fragment.
            case 4:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
