/*
 * Handles the results of the location detail fragment's two launchers. Kind 0 takes a permissions
 * map and starts location updates when either location permission is granted; any other kind takes
 * an ActivityResult and stores the outcome in the shared view model's mutableFlag.
 */
package app.branch.location;

import androidx.activity.result.ActivityResult;

import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import app.library.LocationTracker;

import java.util.Map;

/** Routes fragment result callbacks; the kind encodes one of two result-handling actions. */
public final class FragmentResultHandler implements f.b_2 {

    public final LocationDetailFragment fragment;
    public final int kind;

    public FragmentResultHandler(LocationDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void e(Object it) {
        // The argument is cast according to kind, so a result of the other type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                onPermissionsResult((Map) it);
                break;
            default:
                onActivityResult((ActivityResult) it);
                break;
        }

    }

    private void onPermissionsResult(Map permissions) {
        boolean fineGranted;
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Boolean defaultValue = Boolean.FALSE;
        // A permission absent from the map counts as not granted.
        fineGranted = (Boolean) permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", defaultValue);
        LocationDetailFragment detailFragment = fragment;

        if (fineGranted) {
            ((LocationTracker) detailFragment.getSharedViewModel().lazyLocationSettings.getValue()).requestLocationUpdates();
        } else {
            // Coarse location is checked only when fine is not granted; either one leads to the
            // same requestLocationUpdates call.
            if ((Boolean) permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", defaultValue)) {
                ((LocationTracker) detailFragment.getSharedViewModel().lazyLocationSettings.getValue()).requestLocationUpdates();
            }

        }

    }

    private void onActivityResult(ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The flag becomes true only when it.F equals -1.
        fragment.getSharedViewModel().mutableFlag.j(it.F == -1);
    }
}
