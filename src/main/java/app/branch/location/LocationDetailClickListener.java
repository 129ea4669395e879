/*
 * Click listener for the location detail screen that resets its fragment through
 * FragmentUtilsKt.resetFragment.
 */
package app.branch.location;

import android.view.View;

import app.library.support.FragmentUtilsKt;

import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;

/** Routes tap callbacks to the location detail screen; the kind encodes the action. */
public final class LocationDetailClickListener implements View.OnClickListener {

    public final LocationDetailFragment fragment;
    public final int actionKind;

    public LocationDetailClickListener(LocationDetailFragment fragment, int actionKind) {
        this.fragment = fragment;
        this.actionKind = actionKind;
    }

    @Override
    public final void onClick(View view) {
        // Both branches make the same call, so actionKind does not change what a click does.
        switch (actionKind) {
            case 0:
                FragmentUtilsKt.resetFragment(fragment);
                break;
            default:
                FragmentUtilsKt.resetFragment(fragment);
                break;
        }

    }

}
