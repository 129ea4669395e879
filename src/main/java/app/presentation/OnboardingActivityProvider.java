package app.presentation;

import com.selsanex.ui.activities.onboarding.OnboardingActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OnboardingActivityProvider extends Lambda implements Function0 {
    public final int kind;
    public final OnboardingActivity activity;

    public OnboardingActivityProvider(OnboardingActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The kind picks the activity accessor: 0 the view-model factory, 1 the view-model store, and any
     * other value the creation extras.
     */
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
