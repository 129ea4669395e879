/*
 * Binds the borrowing list screen from a FeatureFlagController. Its load-state LiveData and its
 * title drive the toolbar, the included loading and empty/error views, and the recycler view.
 * onFieldChange turns changes of local ids 0 to 2 into dirty bits 1, 2 and 4. executeBindings
 * snapshots the bits, rebinds only the affected parts, then flushes the two includes.
 * invalidateAll sets bit 16, which every section's mask contains and which alone triggers the
 * toolbar setup.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.borrowing.FeatureFlagController;
import app.library.DisplayItem;
import app.library.support.ButtonBindingAdapters;
import app.library.support.FlexBindingAdapters;
import app.library.support.ViewUtils;

public final class RecyclerToolbarBinding extends ToolbarRecyclerBinding2 {

    /**
     * Eight slots; the view at slot 3 wraps two includes, whose bindings land in slots 4 and 5.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Slots 6 and 7 are views picked out by id rather than by an include.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 follows the load-state LiveData, bits 2 and 4 the two includes, and bit 16 comes from
     * invalidateAll.
     */
    public long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(3, new String[]{"loading_borrowing", "shared_empty_error_layout"}, new int[]{4, 5}, new int[]{2131558590, 2131558696});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361901, 6);
        sparseIntArray.put(2131362038, 7);
    }

    public RecyclerToolbarBinding(DataBindingComponent bindingComponent, View view, ViewStateActionsBinding viewStateActionsBinding, ShimmerLoadingBinding2 shimmerLoadingBinding2, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, view, viewStateActionsBinding, shimmerLoadingBinding2, recyclerView, toolbar);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the load-state LiveData (bit 1), id 1 the loading include (bit 2) and id 2 the
        // empty/error include (bit 4); any other id, or a fieldId other than 0, is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    ViewStateActionsBinding viewStateActionsBinding = (ViewStateActionsBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4;
                        }
                        return true;
                    }
                }
                return false;
            }
            ShimmerLoadingBinding2 shimmerLoadingBinding2 = (ShimmerLoadingBinding2) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            LiveData stateData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to both includes so their own LiveData is observed.
        this.filterView.setLifecycleOwner(lifecycleOwner);
        this.searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a change flagged during binding triggers another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeatureFlagController featureFlagController = this.viewModel;
        Object state;
        String title;
        // Mask 25 is 16|8|1: the state is re-read on a load-state change or a broader rebind, and
        // registering under id 0 links later changes to bit 1.
        if ((dirtyFlags & 25) != 0) {
            LiveData stateData = featureFlagController != null ? featureFlagController.getLoadState() : null;
            updateLiveDataRegistration(0, stateData);
            state = stateData != null ? stateData.getValue() : null;
            // The title's LiveData is read once and not observed, so the title is refreshed only
            // when bit 8 or 16 is set.
            title = (dirtyFlags & 24) != 0 && featureFlagController != null ? (String) featureFlagController.getTitleText().getValue() : null;
        } else {
            state = null;
            title = null;
        }
        if ((dirtyFlags & 24) != 0) {
            // The controller becomes the empty/error view's listener.
            this.searchBar.setListener(featureFlagController);
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 25) != 0) {
            // One DisplayItem feeds the empty/error view, the loading include (bit 1 and property
            // 101 flagged, rebind requested) and the recycler view.
            DisplayItem displayItem = (DisplayItem) state;
            this.searchBar.setViewState(displayItem);
            ShimmerLoadingBinding2 shimmerLoadingBinding2 = this.filterView;
            shimmerLoadingBinding2.viewModel = displayItem;
            synchronized (shimmerLoadingBinding2) {
                shimmerLoadingBinding2.dirtyFlags |= 1;
            }
            shimmerLoadingBinding2.notifyPropertyChanged(101);
            shimmerLoadingBinding2.requestRebind();
            FlexBindingAdapters.bindDisplayItem(this.recyclerView, displayItem);
        }
        // Bit 16 is set by invalidateAll, so each full invalidation marks the toolbar title as a
        // heading and binds a dismiss action with a TRUE flag.
        if ((dirtyFlags & 16) != 0) {
            Toolbar toolbar = this.toolbar;
            Boolean bool = Boolean.TRUE;
            ViewUtils.markTitleAsHeading(toolbar);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, null, null, bool, null);
        }
        // The includes are flushed last so they bind the state set above in this pass.
        this.filterView.executePendingBindings();
        this.searchBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts.
        return this.filterView.hasPendingBindings() || this.searchBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 lies in masks 24 and 25 as well as its own, so every section runs on the next
            // pass.
            this.mDirtyFlags = 16;
        }
        this.filterView.invalidateAll();
        this.searchBar.invalidateAll();
        requestRebind();
    }

    /** The borrowing screen's layout (borrowing_list) with this binding. */
    public static RecyclerToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.R.layout.borrowing_list, root, attachToRoot);
    }
}
