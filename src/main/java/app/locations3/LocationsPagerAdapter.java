package app.locations3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.x;

import app.ui.list.DeviceListFragment;
import app.ui.list.LocationListFragment;

import pager.FragmentPageAdapter;

/**
 * One page per SortOrder entry; the DISTANCE page gets LocationListFragment and every other
 * position DeviceListFragment.
 */
public final class LocationsPagerAdapter extends FragmentPageAdapter {
    @Override
    public final int getItemCount() {
        return SortOrder.entries().size();
    }

    @Override
    public final Fragment createFragment(int i) {
        return i == SortOrder.DISTANCE.ordinal() ? new LocationListFragment() : new DeviceListFragment();
    }

    public LocationsPagerAdapter(FragmentManager fragmentManager, x lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
