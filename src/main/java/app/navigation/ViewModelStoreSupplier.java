/*
 * Supplies an a0_2 for a SettingsWebViewFragment. It first forces the held Lazy, and when the
 * result is an i, it uses that object's h(); otherwise it falls back to the fragment's own h().
 * Both switch branches do the same, so the selector does not change the result.
 */
package app.navigation;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.i;

import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final int $arity;
    public final SettingsWebViewFragment $this_navArgs;
    public final Object $viewModelHolder;

    public ViewModelStoreSupplier(SettingsWebViewFragment settingsWebViewFragment, Lazy lazy, int i) {
        this.$arity = i;
        this.$this_navArgs = settingsWebViewFragment;
        this.$viewModelHolder = lazy;
        super(0);
    }

    @Override
    public final Object invoke() {
        a0_2 factory;
        int i = this.$arity;
        SettingsWebViewFragment settingsWebViewFragment = this.$this_navArgs;
        Object obj = this.$viewModelHolder;
        switch (i) {
            case 0:
                // getValue forces the Lazy on its first call, so its initializer runs here rather
                // than at construction.
                e0_2 parentViewModel = (e0_2) ((Lazy) obj).getValue();
                i factoryOwner = parentViewModel instanceof i ? (i) parentViewModel : null;
                // A null h() from the lazy result is handled like a result that is not an i, so
                // the fragment's h() is used instead.
                if (factoryOwner != null && (factory = factoryOwner.h()) != null) {
                    return factory;
                }
                factory = settingsWebViewFragment.h();
                return factory;
            default:
                e0_2 parentViewModel2 = (e0_2) ((Lazy) obj).getValue();
                i factoryOwner2 = parentViewModel2 instanceof i ? (i) parentViewModel2 : null;
                if (factoryOwner2 != null && (factory = factoryOwner2.h()) != null) {
                    return factory;
                }
                factory = settingsWebViewFragment.h();
                return factory;
        }
    }
}
