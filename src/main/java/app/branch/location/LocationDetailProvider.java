/*
 * Function0 values for the location detail fragment, chosen by kind. Kinds 0 and 3 return W().j(),
 * kinds 1 and 4 return W().i(), and kinds 2 and 5 return W().h(). Kind 6 returns the fragment's
 * argument bundle, and any other kind returns the fragment itself.
 */
package app.branch.location;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;

/** ViewModel and argument source provider for location detail; the kind selects the value. */
public final class LocationDetailProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final LocationDetailFragment fragment;

    public LocationDetailProvider(LocationDetailFragment fragment, int kind) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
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
            case 5:
                return fragment.W().h();
            case 6:
                {
                    Fragment owner = fragment;
                    Bundle bundle = owner.K;
                    // A fragment whose K bundle is null makes kind 6 throw IllegalStateException
                    // naming that fragment.
                    if (bundle != null) {
                        return bundle;
                    }

                    String msg = "Fragment " + owner + " has null arguments";
                    throw new IllegalStateException(msg);
                }
            default:
                return fragment;
        }
    }
}
