/*
 * Supplies the pages of the locations pager, one page per SortOrder value.
 */
package app.locations3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.ui.list.DeviceListFragment;
import app.ui.list.LocationListFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class LocationsPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // The page count follows SortOrder, so a new order value adds a page.
        return SortOrder.entries().size();
    }

    @Override
    public final Fragment createFragment(int i) {
        // Only the DISTANCE position gets a LocationListFragment; every other position,
        // ALPHABETICALLY included, gets a DeviceListFragment.
        return i == SortOrder.DISTANCE.ordinal() ? new LocationListFragment() : new DeviceListFragment();
    }

    public LocationsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
