/*
 * Zero-argument Kotlin function bound to a MembersFragment whose result is picked by selector: 0
 * yields the fragment's K bundle, and any other value yields the fragment itself.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.fragment.app.B_2;

import com.selsanex.ui.fragments.consortiamembers.MembersFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda implements Function0 {
    public final int selector;
    public final MembersFragment fragment;

    public FragmentArgumentsProvider(MembersFragment fragment, int selector) {
        super(0);
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                B_2 thisRef = fragment;
                // A null bundle throws IllegalStateException instead of being returned, so callers
                // of selector 0 always get a non-null Bundle.
                Bundle bundle = thisRef.K;
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + thisRef + " has null arguments");
                }
                return bundle;
            default:
                return fragment;
        }
    }
}
