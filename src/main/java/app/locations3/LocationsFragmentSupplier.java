/*
 * Zero-argument Kotlin lambda tied to a LocationsFragment, where kind picks which of three calls
 * on fragment.W() supplies the value.
 */
package app.locations3;

import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationsFragmentSupplier extends Lambda implements Function0 {

    public final int kind;
    public final LocationsFragment fragment;

    public LocationsFragmentSupplier(LocationsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        // Kinds 0 and 3 call j(), 1 and 4 call i(), and 2, 5 and any other kind call h().
        switch (kind) {
            case 0:
                return fragment.W().j();
            case 1:
                return fragment.W().i();
            case 2:
                return fragment.W().h();
            case 3:
                return fragment.W().j();
            case 4:
                return fragment.W().i();
            default:
                return fragment.W().h();
        }
    }
}
