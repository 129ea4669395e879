/*
 * Function0 that lazily supplies fragment-derived values: three values read through the fragment,
 * the fragment's argument Bundle, or the fragment itself. Each call reads again from the fragment,
 * so nothing is cached.
 */
package webcontent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.selsanex.ui.fragments.webcontent.WebContentFragment;

// Supplies values derived from the fragment; caseIndex selects which one.
public final class WebContentFragmentProvider extends Lambda implements Function0 {
    public final WebContentFragment fragment;
    public final int caseIndex;

    public WebContentFragmentProvider(WebContentFragment fragment, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                return this.fragment.W().j();
            }
            case 1: {
                return this.fragment.W().i();
            }
            case 2: {
                return this.fragment.W().h();
            }
            case 3: {
                WebContentFragment currentFragment = this.fragment;
                // When the bundle read from the fragment is null, this throws
                // IllegalStateException naming the fragment instead of returning null.
                Bundle arguments = currentFragment.K;
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + currentFragment + " has null arguments");
                }
                return arguments;
            }
            // Every caseIndex above 3, or any negative value, returns the fragment itself.
            default:
                return this.fragment;
        }
    }
}
