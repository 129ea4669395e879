/*
 * Returns one of three values from the object given by HomeFragment.W(), chosen by the mode set at
 * construction. W() is called again on every invoke, so the result is never cached here.
 */
package app.home;

import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFlowProvider extends Lambda implements Function0 {

    public final int mode;
    public final HomeFragment fragment;

    public ViewModelFlowProvider(HomeFragment fragment, int mode) {
        super(0);

        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 3 call j(), 1 and 4 call i(), and 2 and every other value fall to h().
        switch (mode) {
            case 0:
                return this.fragment.W().j();
            case 1:
                return this.fragment.W().i();
            case 2:
                return this.fragment.W().h();
            case 3:
                return this.fragment.W().j();
            case 4:
                return this.fragment.W().i();
            default:
                return this.fragment.W().h();
        }
    }
}
