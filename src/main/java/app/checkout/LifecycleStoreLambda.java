/*
 * Resolves a value from a lazily created owner for CheckoutFinishFragment. When the owner cannot
 * supply one, it falls back to the fragment's own h(). All three caseId branches run the same
 * steps, so the id does not change the result.
 */
package app.checkout;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;

public final class LifecycleStoreLambda extends Lambda implements Function0 {
    public final int caseId;
    public final CheckoutFinishFragment fragment;
    /**
     * Typed Object but set only from the constructor's Lazy, which invoke casts back on each call.
     */
    public final Object ownerLazy;

    public LifecycleStoreLambda(CheckoutFinishFragment checkoutFinishFragment, Lazy lazy, int caseId) {
        super(0);
        this.caseId = caseId;
        this.fragment = checkoutFinishFragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // getValue builds the owner on the first call; the Lazy then keeps that value for
                // later calls.
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                // Two cases both end in the fragment's h(): an owner that is not an
                // androidx.lifecycle.i, and one whose h() returns null.
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                a0_2 fromOwner = defaultsOwner != null ? defaultsOwner.h() : null;
                return fromOwner == null ? this.fragment.h() : fromOwner;
            }

            case 1: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                a0_2 fromOwner = defaultsOwner != null ? defaultsOwner.h() : null;
                return fromOwner == null ? this.fragment.h() : fromOwner;
            }

            default: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                a0_2 fromOwner = defaultsOwner != null ? defaultsOwner.h() : null;
                return fromOwner == null ? this.fragment.h() : fromOwner;
            }
        }
    }
}
