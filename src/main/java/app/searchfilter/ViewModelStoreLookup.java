/*
 * Supplies a value from a lazily resolved owner, with the fragment as the fallback, and both kinds
 * behave the same way. The Lazy is resolved on each invoke; if its value is an
 * androidx.lifecycle.i whose h() is non-null, that result is returned, otherwise the fragment's
 * own h().
 */
package app.searchfilter;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;

public final class ViewModelStoreLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SearchFilterFragment fragment;
    public final Object storeOwnerLazy;

    public ViewModelStoreLookup(SearchFilterFragment fragment, kotlin.Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        // Kept as Object and cast back to Lazy each time it is used.
        this.storeOwnerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        a0_2 factory;
        switch (this.kind) {
            case 0:
                e0_2 storeOwner = (e0_2) ((kotlin.Lazy) this.storeOwnerLazy).getValue();
                androidx.lifecycle.i factoryOwner = storeOwner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) storeOwner : null;
                return (factoryOwner == null || (factory = factoryOwner.h()) == null) ? this.fragment.h() : factory;
            default:
                e0_2 otherStoreOwner = (e0_2) ((kotlin.Lazy) this.storeOwnerLazy).getValue();
                androidx.lifecycle.i otherFactoryOwner = otherStoreOwner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) otherStoreOwner : null;
                return (otherFactoryOwner == null || (factory = otherFactoryOwner.h()) == null) ? this.fragment.h() : factory;
        }
    }
}
