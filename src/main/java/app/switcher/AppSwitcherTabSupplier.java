package app.switcher;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.selsanex.ui.activities.appswitcher.AppSwitcherActivity;

/**
 * Supplies one of the activity's values by index: 0 gives the view-model factory, 1 the view-model store, and any other index
 * the creation extras.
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
                return appSwitcherActivity.getDefaultViewModelProviderFactory();
            case 1:
                return appSwitcherActivity.getViewModelStore();
            default:
                return appSwitcherActivity.getDefaultViewModelCreationExtras();
        }
    }
}
