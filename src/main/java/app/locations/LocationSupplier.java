/*
 * Returns, by kind, the result of j(), i() or h() on the fragment's W(), or the fragment itself
 * for any other kind; the value is looked up again on each call rather than cached.
 */
package app.locations;

import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment;

public final class LocationSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PreferredLocationsFragment fragment;

    public LocationSupplier(PreferredLocationsFragment preferredLocationsFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = preferredLocationsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.W().j();
            case 1:
                return this.fragment.W().i();
            case 2:
                return this.fragment.W().h();
            default:
                return this.fragment;
        }
    }
}
