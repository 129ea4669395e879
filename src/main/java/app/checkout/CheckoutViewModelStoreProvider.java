/*
 * Function0 that resolves a default ViewModelProvider.Factory for a view-model owner supplied
 * through a Lazy. Both id branches run identical code. Each forces the Lazy and uses the owner's
 * own default factory when the owner implements HasDefaultViewModelProviderFactory and that
 * factory is non-null. Otherwise it falls back to the checkout fragment's default factory. The id
 * therefore never changes the result.
 */
package app.checkout;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;

public final class CheckoutViewModelStoreProvider extends Lambda implements Function0 {
    public final int id;
    public final CheckoutFragment fragment;
    /**
     * Declared as Object but always cast to Lazy in invoke. The constructor takes only a Lazy, so
     * that cast cannot fail.
     */
    public final Object lazyOwner;

    public CheckoutViewModelStoreProvider(CheckoutFragment fragment, Lazy lazyOwner, int id) {
        super(0);
        this.id = id;
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    // getValue runs the Lazy's initializer on first access, so the owner is
                    // obtained when a factory is first requested, not when this provider is built.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    // Reached when the owner does not implement HasDefaultViewModelProviderFactory
                    // or returns a null factory.
                    factory = this.fragment.getDefaultViewModelProviderFactory();
                    return factory;
                }
            default:
                {
                    // Repeats the id 0 lookup step for step: owner's factory first, then the
                    // fragment's.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = this.fragment.getDefaultViewModelProviderFactory();
                    return factory;
                }
        }
    }
}
