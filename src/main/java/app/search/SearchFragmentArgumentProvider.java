/*
 * Zero-argument provider whose result depends on the type code fixed at construction. Codes 0 to 2
 * return the host activity's j, i and h results. Code 3 returns the fragment's arguments Bundle.
 * Any other code returns the fragment itself.
 */
package app.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchFragmentArgumentProvider extends Lambda implements Function0 {
    public final int type;
    public final SearchFragment fragment;

    public SearchFragmentArgumentProvider(final SearchFragment fragment, final int type) {
        super(0);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return fragment.requireActivity().j();
            case 1:
                return fragment.requireActivity().i();
            case 2:
                return fragment.requireActivity().h();
            case 3: {
                Fragment owner = fragment;
                Bundle bundle = owner.mArguments;
                // Asking for arguments before any were set fails fast with IllegalStateException
                // naming the fragment.
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + owner + " has null arguments");
                }
                return bundle;
            }
            default:
                return fragment;
        }
    }
}
