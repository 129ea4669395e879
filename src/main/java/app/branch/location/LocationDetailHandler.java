/*
 * Observer callbacks for the location detail fragment, chosen by kind. Kind 0 launches the
 * location permission flow when its Boolean is true, and kind 1 rebuilds the branch sections for a
 * selected location. Kind 2 expands the app bar and scrolls to the top, and kind 3 reacts to
 * location availability. Any higher kind splices dashboard events into the sections list. When
 * availability is true and no location id was passed, kind 3 registers new kind 0 and kind 1
 * handlers on the shared view model's flag and selection.
 */
package app.branch.location;

import androidx.recyclerview.widget.M;

import com.selsanex.core.datamodels.DashboardData;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.FunctionObserver;

import app.ui.binding.LocationHeaderBinding;

import app.sections.EmptyItem;

import app.library.support.ConnectivityHelper;
import support.LocationPermissionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Handles the location detail observers; the kind selects the action. */
public final class LocationDetailHandler implements kotlin.jvm.functions.Function1 {

    public final LocationDetailFragment fragment;
    public final int kind;

    public LocationDetailHandler(LocationDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Every kind returns Unit.INSTANCE. Any kind above 3 expects DashboardData.
        switch (this.kind) {
            case 0:
                this.onLocationEnabled((Boolean) o);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.onLocationSelected((LocationData) o);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.onScrollToTop(fragment, (Boolean) o);
                return kotlin.Unit.INSTANCE;
            case 3:
                {
                    this.onLocationAvailability((Boolean) o);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    this.onDashboardData((DashboardData) o);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Only true triggers the launch; false leaves the screen unchanged.
     */
    private void onLocationEnabled(Boolean granted) {
        if (granted) {
            LocationDetailFragment detailFragment = fragment;
            LocationPermissionHelper.launch(detailFragment.X(), detailFragment.W(), detailFragment.firstResultLauncher, detailFragment.secondResultLauncher);
        }
    }

    /**
     * Uses the selected location only when the device is connected, singleResultView.d() is TRUE
     * and the fragment's own locationData has no distance text. Every other case uses the
     * fragment's locationData, which may be null.
     */
    private void onLocationSelected(LocationData selectedLocation) {
        LocationDetailFragment detailFragment = fragment;
        LocationData target = selectedLocation;
        if (ConnectivityHelper.isConnected(detailFragment.X()) && Intrinsics.areEqual(detailFragment.getSharedViewModel().singleResultView.d(), Boolean.TRUE)) {
            LocationData current = detailFragment.locationData;
            if ((current != null ? current.getDistanceDisplayText() : null) != null) {
                target = detailFragment.locationData;
            }
        } else {
            target = detailFragment.locationData;
        }
        detailFragment.bindSections(detailFragment.getLocationDetailViewModel().buildBranchSections(target));
        detailFragment.scrollToTop();
    }

    /**
     * Only true acts: the app bar is expanded, recyclerView.c0(0) is called, and mutableLocationId
     * is set back to FALSE through j.
     */
    private void onScrollToTop(LocationDetailFragment detailFragment, Boolean scrollToTop) {
        if (scrollToTop) {
            LocationHeaderBinding binding = detailFragment.binding;
            if (binding == null) {
                // throwUninitializedPropertyAccessException always throws, so throw null is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.appBar.setExpanded(true);
            binding.locationBinding.recyclerView.c0(0);
            detailFragment.getSharedViewModel().mutableLocationId.j(Boolean.FALSE);
        }

    }

    /**
     * Acts only when the arguments carry no locationId. When available, observers are attached
     * with the fragment's v() and the permission flow is launched. Otherwise the fragment's
     * locationData is bound unless isCustomUrlEnabled() is true, and the list is scrolled to the
     * top either way.
     */
    private void onLocationAvailability(Boolean enabled) {
        LocationDetailFragment detailFragment = fragment;
        if (((LocationDetailFragmentArgs) detailFragment.args.getValue()).locationId == null) {
            if (enabled) {
                detailFragment.getSharedViewModel().flag.e(detailFragment.v(), new FunctionObserver(new LocationDetailHandler(detailFragment, 0), 23));
                detailFragment.getSharedViewModel().selection.e(detailFragment.v(), new FunctionObserver(new LocationDetailHandler(detailFragment, 1), 23));
                LocationPermissionHelper.launch(detailFragment.X(), detailFragment.W(), detailFragment.firstResultLauncher, detailFragment.secondResultLauncher);
            } else {
                if (!detailFragment.isCustomUrlEnabled()) {
                    detailFragment.bindSections(detailFragment.getLocationDetailViewModel().buildBranchSections(detailFragment.locationData));
                }

                detailFragment.scrollToTop();
            }
        }
    }

    /**
     * Replaces the dashboard events block. The adapter's current list is copied, and the first
     * EventsItem and the first HeaderItem titled with the subsection are removed. A header, the
     * events and an EmptyItem are then inserted at insertIndex, and the new list is passed to o. A
     * null value or an adapter that is not a SectionsAdapter leaves the list untouched.
     */
    private void onDashboardData(DashboardData data) {
        if (data == null) {
            return;
        }

        LocationHeaderBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        M adapter = binding.locationBinding.recyclerView.getAdapter();
        if (!(adapter instanceof SectionsAdapter)) {
            return;
        }
        SectionsAdapter sectionsAdapter = (SectionsAdapter) adapter;
        Object obj;
        List current = ((androidx.recyclerview.widget.e_2) sectionsAdapter.d).f;
        Intrinsics.checkNotNullExpressionValue(current, "getCurrentList(...)");

        // Edits go to a mutable copy, so the adapter's current list is not changed until o
        // receives the new one.
        ArrayList sections = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) current);

        // Drop the existing events item, if any
        Iterator iterator = sections.iterator();
        // idx counts the items before the first EventsItem, and -1 means none was found.
        int idx = 0;
        while (true) {
            if (!iterator.hasNext()) {
                idx = -1;
                break;
            }
            obj = iterator.next();

            if (obj instanceof EventsItem) {
                break;
            }
            idx = idx + 1;
        }
        if (idx >= 0) {
            sections.remove(idx);
        }

        // Drop the header that belongs to this subsection, if any
        idx = 0;
        Iterator headerIterator = sections.iterator();

        while (true) {
            if (!headerIterator.hasNext()) {
                idx = -1;
                break;
            }
            obj = headerIterator.next();

            if (obj instanceof HeaderItem) {
                if (Intrinsics.areEqual(((HeaderItem) obj).title, data.getSubsection())) {
                    break;
                }
            }
            idx = idx + 1;
        }
        if (idx >= 0) {
            sections.remove(idx);
        }

        String subsection = data.getSubsection();
        // The three items go at insertIndex, insertIndex + 1 and insertIndex + 2, counted after
        // both removals; insertIndex 2 puts the header at 2, the events at 3 and EmptyItem at 4.
        // An insertIndex larger than the list size throws IndexOutOfBoundsException.
        idx = sectionsAdapter.insertIndex;
        sections.add(idx, new HeaderItem(subsection == null ? "" : subsection));

        sections.add(idx + 1, new EventsItem(data));
        sections.add(idx + 2, EmptyItem.INSTANCE);
        sectionsAdapter.o(sections);
    }
}
