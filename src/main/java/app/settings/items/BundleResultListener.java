package app.settings.items;

import android.os.Bundle;

import E9.n_2;
import F9.j_2;
import Xa.x;
import androidx.lifecycle.T_2;
import com.selsanex.ui.fragments.settings.SettingsFragment;
import r9.t_2;

/**
 * Handles fragment results. variant selects which bundle flag is checked, and the request key is
 * ignored.
 */
public final class BundleResultListener implements n_2 {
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
        // Variants 0 and 1 refresh the account when their flag is set. All other variants call O()
        // when "isDismissed" is true.
        switch (i) {
            case 0:
                j_2.f("<unused var>", str);
                j_2.f("bundle", bundle2);
                // A missing key reads as false, so a result bundle without the flag does nothing.
                if (bundle2.getBoolean("accountSettingSwitched", false)) {
                    SettingsViewModel settingsViewModel = this.fragment.getSettingsViewModel();
                    // The refresh runs in the view model's scope. The trailing 3 is passed through
                    // unchanged alongside the two nulls.
                    x.m(T_2.h(settingsViewModel), null, null, new RefreshAccountCoroutine(settingsViewModel, null), 3);
                }
                return t_2.a;
            case 1:
                j_2.f("<unused var>", str);
                j_2.f("bundle", bundle2);
                // Same refresh as variant 0, triggered by a different flag key.
                if (bundle2.getBoolean("isCardSwitched", false)) {
                    SettingsViewModel settingsViewModel2 = this.fragment.getSettingsViewModel();
                    x.m(T_2.h(settingsViewModel2), null, null, new RefreshAccountCoroutine(settingsViewModel2, null), 3);
                }
                return t_2.a;
            case 2:
                j_2.f("<unused var>", str);
                j_2.f("bundle", bundle2);
                // Variants 2 through default are identical and differ only in which result they
                // were registered for.
                if (bundle2.getBoolean("isDismissed", false)) {
                    this.fragment.O();
                }
                return t_2.a;
            case 3:
                j_2.f("<unused var>", str);
                j_2.f("bundle", bundle2);
                if (bundle2.getBoolean("isDismissed", false)) {
                    this.fragment.O();
                }
                return t_2.a;
            case 4:
                j_2.f("<unused var>", str);
                j_2.f("bundle", bundle2);
                if (bundle2.getBoolean("isDismissed", false)) {
                    this.fragment.O();
                }
                return t_2.a;
            default:
                j_2.f("<unused var>", str);
                j_2.f("bundle", bundle2);
                if (bundle2.getBoolean("isDismissed", false)) {
                    this.fragment.O();
                }
                return t_2.a;
        }
    }
}
