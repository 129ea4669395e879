/*
 * Supplies a value for a fragment on demand. invoke forces the Lazy and returns that owner's h()
 * when the owner is an androidx.lifecycle.i and the result is non-null; otherwise it falls back to
 * the fragment's own h().
 */
package app.librarycard;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class DefaultStoreLambda extends Lambda implements Function0 {
    public final int kind;
    public final CardDetailFragment fragment;
    public final Object lazyOwner;

    public DefaultStoreLambda(CardDetailFragment cardDetailFragment, Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = cardDetailFragment;
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.i defaultsOwner = null;
        // Both branches run the same steps, so kind never changes the outcome.
        switch (this.kind) {
            case 0:
                // getValue creates the lazy value on its first call, and the cast to e0_2 throws
                // if the value is another type.
                e0_2 storeOwner = (e0_2) ((Lazy) lazyOwner).getValue();
                if (storeOwner instanceof androidx.lifecycle.i) {
                    defaultsOwner = (androidx.lifecycle.i) storeOwner;
                }
                a0_2 viewModelStore;
                // The or short-circuits, so h() is only called on an owner that passed the type
                // test.
                if (defaultsOwner == null || (viewModelStore = defaultsOwner.h()) == null) {
                    viewModelStore = fragment.h();
                }
                return viewModelStore;
            default:
                e0_2 storeOwner2 = (e0_2) ((Lazy) lazyOwner).getValue();
                if (storeOwner2 instanceof androidx.lifecycle.i) {
                    defaultsOwner = (androidx.lifecycle.i) storeOwner2;
                }
                a0_2 viewModelStore2;
                if (defaultsOwner == null || (viewModelStore2 = defaultsOwner.h()) == null) {
                    viewModelStore2 = fragment.h();
                }
                return viewModelStore2;
        }
    }
}
