package app.splash;

import com.selsanex.ui.activities.splash.CustomInitialActivity;

/**
 * Supplies a value from the activity chosen by kind: 0 the view-model factory, 1 the view-model
 * store, any other value the creation extras.
 */
public final class SplashStateSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CustomInitialActivity activity;

    public SplashStateSupplier(CustomInitialActivity customInitialActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = customInitialActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
