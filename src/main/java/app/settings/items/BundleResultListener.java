/*
 * Reacts to a fragment result that arrives as a key and a Bundle, with the constructor's variant
 * choosing which flag to read and what the settings fragment does about it. Variant 0 watches
 * accountSettingSwitched and variant 1 watches isCardSwitched, and either one starts a
 * RefreshAccountCoroutine for the fragment's settings view model. Every other variant watches
 * isDismissed and calls the fragment's O. The key is only checked for null, and each call returns
 * Unit.INSTANCE.
 */
package app.settings.items;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import Xa.x;
import androidx.lifecycle.T_2;
import com.selsanex.ui.fragments.settings.SettingsFragment;
import kotlin.Unit;

public final class BundleResultListener implements Function2 {
    /**
     * Fixed at construction. Values 0 and 1 pick the account and card flags, and any other value,
     * including a negative one, falls through to the isDismissed handling.
     */
    public final int variant;
    public final SettingsFragment fragment;

    public BundleResultListener(SettingsFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object key, Object bundle) {
        int i = this.variant;
        String str = (String) key;
        Bundle bundle2 = (Bundle) bundle;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle2, "bundle");
                // With a false default, a bundle that lacks this key, or holds a non-boolean value
                // under it, leaves the account alone.
                if (bundle2.getBoolean("accountSettingSwitched", false)) {
                    SettingsViewModel settingsViewModel = this.fragment.getSettingsViewModel();
                    // The view model is read once and reused for both T_2.h and the new coroutine,
                    // so both work on the same instance.
                    x.m(T_2.h(settingsViewModel), null, null, new RefreshAccountCoroutine(settingsViewModel, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle2, "bundle");
                if (bundle2.getBoolean("isCardSwitched", false)) {
                    SettingsViewModel settingsViewModel2 = this.fragment.getSettingsViewModel();
                    x.m(T_2.h(settingsViewModel2), null, null, new RefreshAccountCoroutine(settingsViewModel2, null), 3);
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle2, "bundle");
                // Cases 2, 3 and 4 and the default case share this body word for word, so an edit
                // here must be repeated in each to keep them alike.
                if (bundle2.getBoolean("isDismissed", false)) {
                    this.fragment.O();
                }
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle2, "bundle");
                if (bundle2.getBoolean("isDismissed", false)) {
                    this.fragment.O();
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle2, "bundle");
                if (bundle2.getBoolean("isDismissed", false)) {
                    this.fragment.O();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle2, "bundle");
                if (bundle2.getBoolean("isDismissed", false)) {
                    this.fragment.O();
                }
                return Unit.INSTANCE;
        }
    }
}
