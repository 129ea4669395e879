/*
 * Lazily supplies a value for a SettingsWebViewFragment, picked by the selector given at
 * construction. Selector 0 returns the Bundle held in the fragment's field K, and any other
 * selector returns the fragment itself.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.B_2;

import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsSupplier extends Lambda implements Function0 {
    public final int $arity;
    public final SettingsWebViewFragment $this_navArgs;

    public FragmentArgumentsSupplier(SettingsWebViewFragment settingsWebViewFragment, int i) {
        super(0);
        this.$arity = i;
        this.$this_navArgs = settingsWebViewFragment;
    }

    @Override
    public final Object invoke() {
        B_2 fragment = this.$this_navArgs;
        switch (this.$arity) {
            case 0:
                Bundle bundle = fragment.K;
                if (bundle != null) {
                    return bundle;
                }
                // A null bundle is an error rather than a null result, so selector 0 either
                // returns a non-null Bundle or throws.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return fragment;
    }
}
