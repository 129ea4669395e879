/*
 * Provides, by index, values for the app version fragment's activity-scoped view model. Indexes 0
 * to 2 return the hosting activity's view model store, creation extras and default factory; any
 * other index returns the fragment itself.
 */
package app.rfid.settings;

import kotlin.jvm.internal.Lambda;

import com.selsanex.ui.fragments.settings.interaction.version.AppVersionFragment;

public final class AppVersionValueLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final AppVersionFragment fragment;

    public AppVersionValueLambda(AppVersionFragment appVersionFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = appVersionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Using the activity's store means fragments in the same activity share one view
                // model instance; requireActivity throws if the fragment is detached.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
