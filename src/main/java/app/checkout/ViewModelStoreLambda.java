/*
 * Counterpart of the checkout-finish lookup for CheckedOutFragment. It takes the owner from a
 * Lazy, asks it for h() when it is an androidx.lifecycle.i, and otherwise uses the fragment's h().
 * The four caseId branches are identical, so any id, including negative or unlisted ones, gives
 * the same result.
 */
package app.checkout;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int caseId;
    public final CheckedOutFragment fragment;
    /**
     * Typed Object but always passed in as the constructor's Lazy, which every branch casts back.
     */
    public final Object ownerLazy;

    public ViewModelStoreLambda(CheckedOutFragment checkedOutFragment, Lazy lazy, int caseId) {
        super(0);
        this.caseId = caseId;
        this.fragment = checkedOutFragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                // Reading the Lazy builds the owner on the first call only; later calls reuse it.
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                // fromOwner stays null for an owner of another type and for an i whose h() returns
                // null. Example: an i with a non-null h() yields that value, and an owner that is
                // not an i yields the fragment's h().
                a0_2 fromOwner = defaultsOwner != null ? defaultsOwner.h() : null;
                return fromOwner == null ? this.fragment.h() : fromOwner;
            }

            case 1: {
                e0_2 owner = (e0_2) ((Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i defaultsOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                a0_2 fromOwner = defaultsOwner != null ? defaultsOwner.h() : null;
                return fromOwner == null ? this.fragment.h() : fromOwner;
            }

            case 2: {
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
