/*
 * Resolves a lazily supplied ViewModelStoreOwner and returns either its ViewModelStore or its
 * default CreationExtras, chosen by caseIndex. Even indices from 0 to 28 return the store, and odd
 * indices plus every index outside 0 to 28 return the extras. Owners that do not implement
 * HasDefaultViewModelProviderFactory yield CreationExtras.Empty instead. Each invoke reads the
 * Lazy value, so the owner is obtained only when the first store or extras lookup happens, and
 * instances built over the same Lazy see the same owner.
 */
package app.adapter;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * There are only two behaviours despite thirty case labels: the store lookup and the extras
 * lookup, alternating by the parity of caseIndex.
 */
public final class ViewModelStoreLambda extends Lambda implements Function0 {
    /**
     * Example: 4 yields the store and 5 the extras. Both 30 and -2 fall to default and yield the
     * extras, even though -2 is even.
     */
    public final int caseIndex;
    /**
     * Held as Object but set only from the constructor's Lazy, which every branch casts back. The
     * Lazy's value must be a ViewModelStoreOwner or the cast in invoke throws ClassCastException.
     */
    public final Object owner;

    /**
     * The Lazy comes before the index, the reverse of ViewModelSourceLambda's constructor order,
     * so callers must not swap the arguments.
     */
    public ViewModelStoreLambda(Lazy owner, int caseIndex) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // getValue may run the Lazy's initializer on this first call, so creating the
                // owner happens here rather than at construction.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore;
            case 1:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                // The instanceof check keeps owners without a default factory working by handing
                // back the empty extras, which carry no entries.
                return viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                // Same store lookup as case 0. Every even case up to 28 repeats it with a fresh
                // local name.
                ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore2;
            case 3:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                // Same extras lookup as case 1. Every odd case repeats it, so a change to the
                // fallback rule has to be made in each branch and in default.
                return viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore3;
            case 5:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                return viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner3).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 6:
                // Returns the owner's own store, so view models kept there live as long as that
                // owner keeps the store.
                ViewModelStore viewModelStore4 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore4;
            case 7:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                return viewModelStoreOwner4 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner4).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 8:
                ViewModelStore viewModelStore5 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore5;
            case 9:
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                return viewModelStoreOwner5 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner5).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 10:
                ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore6;
            case 11:
                ViewModelStoreOwner viewModelStoreOwner6 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                // The owner is resolved again on each invoke instead of being cached here, which
                // relies on the Lazy returning the same instance every time.
                return viewModelStoreOwner6 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner6).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 12:
                ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore7;
            case 13:
                ViewModelStoreOwner viewModelStoreOwner7 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                return viewModelStoreOwner7 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner7).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 14:
                ViewModelStore viewModelStore8 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore8;
            case 15:
                ViewModelStoreOwner viewModelStoreOwner8 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                return viewModelStoreOwner8 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner8).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 16:
                // Even index 16 behaves exactly like 0; the index itself changes nothing but the
                // branch taken.
                ViewModelStore viewModelStore9 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore9;
            case 17:
                ViewModelStoreOwner viewModelStoreOwner9 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                return viewModelStoreOwner9 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner9).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 18:
                ViewModelStore viewModelStore10 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore10;
            case 19:
                ViewModelStoreOwner viewModelStoreOwner10 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                return viewModelStoreOwner10 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner10).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 20:
                ViewModelStore viewModelStore11 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore11;
            case 21:
                ViewModelStoreOwner viewModelStoreOwner11 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                // Odd index 21 gives extras from the same owner that index 20 would take the store
                // from, when both share one Lazy.
                return viewModelStoreOwner11 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner11).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 22:
                ViewModelStore viewModelStore12 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore12;
            case 23:
                ViewModelStoreOwner viewModelStoreOwner12 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                return viewModelStoreOwner12 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner12).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 24:
                ViewModelStore viewModelStore13 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore13;
            case 25:
                ViewModelStoreOwner viewModelStoreOwner13 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                return viewModelStoreOwner13 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner13).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 26:
                ViewModelStore viewModelStore14 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore14;
            case 27:
                ViewModelStoreOwner viewModelStoreOwner14 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                return viewModelStoreOwner14 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner14).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 28:
                // Index 28 is the last explicit store case; 30 and above never reach a store
                // branch.
                ViewModelStore viewModelStore15 = ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
                return viewModelStore15;
            default:
                // Covers 29 and every out-of-range index, so unexpected values quietly return
                // extras instead of failing.
                ViewModelStoreOwner viewModelStoreOwner15 = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                return viewModelStoreOwner15 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner15).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
