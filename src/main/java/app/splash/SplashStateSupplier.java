package app.splash;

import com.selsanex.ui.activities.splash.CustomInitialActivity;

/**
 * Supplies a value from the activity chosen by kind: 0 calls h, 1 calls j, any other value calls
 * i.
 */
public final class SplashStateSupplier extends F9.l_2 implements E9.a_2 {
    public final int kind;
    public final CustomInitialActivity activity;

    public SplashStateSupplier(CustomInitialActivity customInitialActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = customInitialActivity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.activity.h();
            case 1:
                return this.activity.j();
            default:
                return this.activity.i();
        }
    }
}
