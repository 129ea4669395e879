/*
 * Returns the parent of the wrapped fragment when invoked. Both tag branches make the same
 * requireParentFragment() call, so the tag does not change the result, and the call throws
 * IllegalStateException when the fragment has no parent.
 */
package app.checkout;

import kotlin.jvm.functions.Function0;

public final class AccountSupplier implements Function0 {
    public final int tag;
    public final CheckedOutFragment fragment;

    public AccountSupplier(CheckedOutFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
                return this.fragment.requireParentFragment();
            default:
                return this.fragment.requireParentFragment();
        }
    }
}
