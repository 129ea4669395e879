/*
 * Returns a value derived from a lazily resolved owner, selected by the variant fixed at
 * construction, so one class can back many zero-argument suppliers. Even variants from 0 to 28
 * call j() on the owner. Odd variants from 1 to 27 and the default branch run the same instanceof
 * check. The owner is fetched through Lazy.getValue on every call, so the first call of any
 * variant triggers its initialisation and later calls reuse that value.
 */
package app.webview;

import androidx.lifecycle.e0_2;

public final class ViewModelAccessor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the branch in invoke and does not change after construction.
     */
    public final int variant;
    /**
     * Kept as Object and cast to kotlin.Lazy, then to e0_2, on each use; a lazy value of another
     * type throws ClassCastException at invoke, not at construction.
     */
    public final Object owner$delegate;

    public ViewModelAccessor(kotlin.Lazy lazy, int variant) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.variant = variant;
        // The Lazy is stored as given and not resolved in the constructor, so creating the
        // accessor does not touch the owner.
        this.owner$delegate = lazy;
    }

    // Even ids read straight from the lazily resolved owner; odd ids go through
    // androidx.lifecycle.i when the owner implements it and fall back to c2.a_2.b otherwise.
    @Override
    public final Object invoke() {
        // Thirty branches run in pairs: every even case behaves like every other even case and
        // every odd case like every other odd case, so only the parity of variant matters for 0 to
        // 28. For example, variant 14 calls j(), while 15, 29 or -3 reach the instanceof check.
        switch (this.variant) {
            case 0:
                // Nothing here checks the result of j(); whatever it returns, including null, goes
                // straight back to the caller as Object.
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 1: {
                // The owner is resolved before the type check, so an uninitialised Lazy is
                // initialised even on paths that end at the fallback.
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                // An owner that does not implement androidx.lifecycle.i yields null here instead
                // of a cast failure, which routes the call to the fallback.
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                // The fallback is read from the static field c2.a_2.b at the time of the call,
                // whatever the variant.
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 2:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 3: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 4:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 5: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 6:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 7: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 8:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 9: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 10:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 11: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 12:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 13: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 14:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 15: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 16:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 17: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 18:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 19: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 20:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 21: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 22:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 23: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 24:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 25: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            case 26:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            case 27: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
            // This is the last explicit even case; 28 is the highest number that calls j().
            case 28:
                return ((e0_2) ((kotlin.Lazy) this.owner$delegate).getValue()).j();
            // Catches 29 and above and all negative numbers, running the same instanceof check as
            // the odd cases.
            default: {
                e0_2 owner = (e0_2) ((kotlin.Lazy) this.owner$delegate).getValue();
                androidx.lifecycle.i factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                return factoryOwner != null ? factoryOwner.i() : c2.a_2.b;
            }
        }
    }
}
