package app.switcher;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;

/**
 * Supplies one of the activity's values by index: 0 gives h(), 1 gives j(), and any other index
 * gives i().
 */
public final class AppSwitcherTabSupplier extends Lambda implements Function0 {
    public final int index;
    public final AppSwitcherActivity activity;

    public AppSwitcherTabSupplier(AppSwitcherActivity appSwitcherActivity, int i) {
        super(0);
        this.index = i;
        this.activity = appSwitcherActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        AppSwitcherActivity appSwitcherActivity = this.activity;
        switch (i) {
            case 0:
                return appSwitcherActivity.h();
            case 1:
                return appSwitcherActivity.j();
            default:
                return appSwitcherActivity.i();
        }
    }
}
