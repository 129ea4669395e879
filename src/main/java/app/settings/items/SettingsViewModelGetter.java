/*
 * Zero-argument supplier for the settings fragment. Variants 0, 1 and 2 return the j, i and h
 * results of the fragment's W, and any other variant returns the fragment itself.
 */
package app.settings.items;

import com.selsanex.ui.fragments.settings.SettingsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsViewModelGetter extends Lambda implements Function0 {
    public final int variant;
    public final SettingsFragment fragment;

    public SettingsViewModelGetter(SettingsFragment settingsFragment, int i) {
        // Passes arity 0 to Lambda to match Function0.
        super(0);
        this.variant = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.fragment.W().j();
            case 1:
                return this.fragment.W().i();
            case 2:
                return this.fragment.W().h();
            default:
                return this.fragment;
        }
    }
}
