/*
 * Resolves a ViewModelProvider.Factory for a WebViewFragment view model whose store owner is
 * produced lazily. The owner is taken from the Lazy on each invoke, which creates it on first
 * access. If it implements HasDefaultViewModelProviderFactory and returns a non-null factory, that
 * factory is used. Both kind branches run the same steps, so kind does not change the result.
 */
package app.webview;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the owner's default factory, falling back to the fragment's own.
public final class WebViewOwnerStore extends Lambda implements Function0 {
    public final WebViewFragment fragment;
    /**
     * Typed Object but cast to Lazy in both branches, so it must hold a Lazy whose value is a
     * ViewModelStoreOwner.
     */
    public final Object lazyOwner;
    public final int kind;

    public WebViewOwnerStore(WebViewFragment webViewFragment, Lazy lazy, int i) {
        super(0);
        this.kind = i;
        this.fragment = webViewFragment;
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        switch (this.kind) {
            case 0:
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                // An owner that is only a ViewModelStoreOwner yields null here and takes the
                // fragment's factory.
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                // The assignment in the condition runs only when factoryOwner is non-null, so
                // factory is set whenever the return below is reached.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    return this.fragment.getDefaultViewModelProviderFactory();
                }
                return factory;
            default:
                ViewModelStoreOwner value2 = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = value2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value2 : null;
                if (factoryOwner2 == null || (factory = factoryOwner2.getDefaultViewModelProviderFactory()) == null) {
                    return this.fragment.getDefaultViewModelProviderFactory();
                }
                return factory;
        }
    }
}
