/*
 * Binds the locations screen from a view model whose LiveData drives the title, the content
 * frame's height, whether the content or the detail fragment shows, the load state and the
 * selected name. These values are passed on to four included bindings. The constructor maps 12
 * views, clears their tags and calls invalidateAll. Each LiveData is registered under a local id
 * whose change sets a dirty bit in onFieldChange, and executeBindings snapshots those bits, runs
 * only the sections whose mask they touch, then flushes the included bindings. A lifecycle owner
 * must be set for the LiveData observers to be active.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.locations3.LocationsViewModel;
import app.library.DisplayItem;
import app.strings2.LocationStrings;
import app.ui.webview.ViewUtilsKt;
import app.library.support.FlexBindingAdapters;
import app.library.support.ViewUtils;

public final class LocationsFragmentBinding extends TabbedFragmentBinding {

    /**
     * The views at slots 1, 2, 4 and 5 each wrap one include, whose bindings land in slots 8, 7, 9
     * and 10.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Adds slot 11, a view picked out by id rather than by an include.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 2, 4, 16 and 64 follow the observed LiveData, 1024 a new view model, and 2048 a full
     * invalidation.
     */
    public long mDirtyFlags;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final FrameLayout contentFrame;
    public final ViewStateActionsBinding sharedEmptyError;

    public LocationsFragmentBinding(View view) {
        // mapBindings walks the view tree and fills a 12-element array, slots 0 to 11, which the
        // private constructor below unpacks.
        this(view, ViewDataBinding.mapBindings(null, view, 12, sIncludes, sViewsWithIds));
    }

    // The mapped views are needed before the base constructor runs, so they are passed through here.
    private LocationsFragmentBinding(View view, Object[] views) {
        super(null, view, (AppBarLayout) views[2], (ShimmerFrameBinding) views[9], (PagerViewBinding) views[8], (ToolbarFilterBinding) views[7], (FragmentContainerView) views[6], (TabLayout) views[11]);
        this.mDirtyFlags = -1L;
        // The views have already been mapped, so their binding tags are cleared.
        this.appBar.setTag((Object) null);
        // Included bindings are attached as children, so their rebind requests go through this
        // binding.
        if (this.sectionView != null) {
            this.setContainedBinding(sectionView);
        }
        if (this.headerView != null) {
            this.setContainedBinding(headerView);
        }
        ((RelativeLayout) views[0]).setTag((Object) null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) views[1];
        this.coordinatorLayout = coordinatorLayout;
        coordinatorLayout.setTag((Object) null);
        Toolbar toolbar = (Toolbar) views[3];
        this.toolbar = toolbar;
        toolbar.setTag((Object) null);
        ((FrameLayout) views[4]).setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) views[5];
        this.contentFrame = frameLayout;
        frameLayout.setTag((Object) null);
        ViewStateActionsBinding viewStateActionsBinding = (ViewStateActionsBinding) views[10];
        this.sharedEmptyError = viewStateActionsBinding;
        if (viewStateActionsBinding != null) {
            setContainedBinding(viewStateActionsBinding);
        }
        if (this.footerView != null) {
            this.setContainedBinding(footerView);
        }
        this.fragmentContainer.setTag((Object) null);
        // Tags the root view so this binding can later be found from it.
        setRootTag(view);
        // Sets the full-invalidation bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ToolbarFilterBinding toolbarFilterBinding = (ToolbarFilterBinding) object;
                // Only fieldId 0, a change of the whole object, marks a bit; returning true tells
                // the framework a rebind is needed.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                // The expanded flag, registered as id 1 in executeBindings; bit 2 reruns the
                // height and footer-visibility section.
                LiveData expandedData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                // The details flag, id 2; bit 4 switches between the content and the detail
                // fragment.
                LiveData showDetailsData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                PagerViewBinding pagerViewBinding = (PagerViewBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                // The load state, id 4; bit 16 pushes the state to the toolbar and the included
                // views.
                LiveData stateData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 5:
                ShimmerFrameBinding shimmerFrameBinding = (ShimmerFrameBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 6:
                // The selected name, id 6; bit 64 updates the filter toolbar's title.
                LiveData selectedNameData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so its own LiveData is observed too.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.sectionView.setLifecycleOwner(lifecycleOwner);
        this.sharedEmptyError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock; changes flagged during this pass start another
            // pass.
            this.mDirtyFlags = 0L;
        }
        LocationsViewModel locationsViewModel = this.mViewModel;
        String selectedName = null;
        Object state = null;
        // 3072 is 1024|2048, so a new view model or a full invalidation re-resolves the title
        // through the view model's string lookup; with no view model the title stays null.
        String titleKey = (dirtyFlags & 3072) != 0 ? LocationStrings.LOCATIONS.getKey() : null;
        String title = ((dirtyFlags & 3072) == 0 || locationsViewModel == null) ? null : locationsViewModel.getStringForKey(titleKey);
        boolean showDetails = false;
        float dimension = 0.0f;
        boolean showContent;
        Boolean expanded;
        // 3158 is 3072 plus bits 2, 4, 16 and 64, so this block runs whenever any LiveData section
        // has to be read.
        if ((dirtyFlags & 3158) != 0) {
            // 3074 is 3072|2; registering again keeps the observer on the current view model's
            // LiveData, replacing it if the model changed.
            if ((dirtyFlags & 3074) != 0) {
                LiveData expandedData = locationsViewModel != null ? locationsViewModel.getFlag() : null;
                updateLiveDataRegistration(1, expandedData);
                expanded = expandedData != null ? (Boolean) expandedData.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing value counts as
                // collapsed.
                boolean isExpanded = ViewDataBinding.safeUnbox(expanded);
                if ((dirtyFlags & 3074) != 0) {
                    dirtyFlags |= isExpanded ? 8192L : 4096L;
                }
                Resources resources = this.contentFrame.getResources();
                // The frame's height comes from one of two dimension resources picked by the flag;
                // the float is cast to int when applied, so 56.7 becomes 56.
                dimension = resources.getDimension(isExpanded ? 2131165416 : 2131166263);
            } else {
                expanded = null;
            }
            // 3076 is 3072|4; content and detail fragment are opposites, and a null value counts
            // as false, so showDetails false gives showContent true.
            if ((dirtyFlags & 3076) != 0) {
                LiveData showDetailsData = locationsViewModel != null ? locationsViewModel.getSingleResultView() : null;
                updateLiveDataRegistration(2, showDetailsData);
                showDetails = ViewDataBinding.safeUnbox(showDetailsData != null ? (Boolean) showDetailsData.getValue() : null);
                showContent = !showDetails;
            } else {
                showContent = false;
            }
            Object stateValue;
            // 3088 is 3072|16; the raw value is later handed on as a DisplayItem.
            if ((dirtyFlags & 3088) != 0) {
                LiveData stateData = locationsViewModel != null ? locationsViewModel.getLoadStateView() : null;
                updateLiveDataRegistration(4, stateData);
                stateValue = stateData != null ? stateData.getValue() : null;
            } else {
                stateValue = null;
            }
            // 3136 is 3072|64; a null LiveData leaves selectedName null.
            if ((dirtyFlags & 3136) != 0) {
                LiveData selectedNameData = locationsViewModel != null ? locationsViewModel.getSelectedName() : null;
                updateLiveDataRegistration(6, selectedNameData);
                if (selectedNameData != null) {
                    selectedName = (String) selectedNameData.getValue();
                    state = selectedName;
                }
            }
            // state ends up holding the load-state value that the state section below casts to
            // DisplayItem.
            state = stateValue;
        } else {
            // No LiveData section is dirty, so every derived value falls back to its default.
            selectedName = null;
            expanded = null;
            showContent = false;
            showDetails = false;
        }
        // The same DisplayItem reaches the loading include, the pager include, the toolbar and the
        // empty/error view; each include gets bit 1 and property 101 flagged and its own rebind
        // requested.
        if ((dirtyFlags & 3088) != 0) {
            ShimmerFrameBinding shimmerFrameBinding = this.sectionView;
            DisplayItem displayItem = (DisplayItem) state;
            shimmerFrameBinding.viewModel = displayItem;
            synchronized (shimmerFrameBinding) {
                shimmerFrameBinding.dirtyFlags |= 1;
            }
            shimmerFrameBinding.notifyPropertyChanged(101);
            shimmerFrameBinding.requestRebind();
            ViewPagerBinding viewPagerBinding = (ViewPagerBinding) this.headerView;
            viewPagerBinding.viewModel = displayItem;
            synchronized (viewPagerBinding) {
                viewPagerBinding.mDirtyFlags |= 1;
            }
            viewPagerBinding.notifyPropertyChanged(101);
            viewPagerBinding.requestRebind();
            FlexBindingAdapters.bindState(this.toolbar, displayItem);
            this.sharedEmptyError.setViewState(displayItem);
        }
        if ((dirtyFlags & 3136) != 0) {
            // The footer include is used as a FilterToolbarBinding here; the cast throws if it is
            // of another type.
            FilterToolbarBinding homeSectionKey = (FilterToolbarBinding) this.footerView;
            homeSectionKey.filterTitle = selectedName;
            synchronized (homeSectionKey) {
                homeSectionKey.dirtyFlags |= 4;
            }
            homeSectionKey.notifyPropertyChanged(96);
            homeSectionKey.requestRebind();
        }
        // Exactly one of the coordinator layout and the fragment container is visible; the other
        // is gone.
        if ((dirtyFlags & 3076) != 0) {
            ViewUtils.setVisibleOrGone(this.coordinatorLayout, showContent);
            ViewUtils.setVisibleOrGone(this.fragmentContainer, showDetails);
        }
        // expanded is passed as the Boolean itself, so the footer may receive null.
        if ((dirtyFlags & 3074) != 0) {
            FrameLayout frameLayout = this.contentFrame;
            ViewUtilsKt.setHeight(frameLayout, (int) dimension);
            this.footerView.setVisible(expanded);
        }
        // Runs on a new view model or a full invalidation: the view model becomes the empty/error
        // listener, and the resolved title becomes the filter text.
        if ((dirtyFlags & 3072) != 0) {
            this.sharedEmptyError.setListener(locationsViewModel);
            this.footerView.setFilterText(title);
        }
        // The includes are flushed last so they bind the values set above in this same pass.
        this.footerView.executePendingBindings();
        this.headerView.executePendingBindings();
        this.sectionView.executePendingBindings();
        this.sharedEmptyError.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four includes also counts as pending here.
        if (this.footerView.hasPendingBindings() || this.headerView.hasPendingBindings() || this.sectionView.hasPendingBindings() || this.sharedEmptyError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2048 lies inside every mask used in executeBindings, so each section runs; the
            // includes are invalidated as well.
            this.mDirtyFlags = 2048L;
        }
        this.footerView.invalidateAll();
        this.headerView.invalidateAll();
        this.sectionView.invalidateAll();
        this.sharedEmptyError.invalidateAll();
        requestRebind();
    }

    /** The screen's view model; binds everything that reads it (bit 1024). */
    public final void setViewModel(LocationsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 1024 lies in mask 3072 and every mask built on it, so all sections that read the
            // view model run again.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(com.selsanex.BR.viewModel);
        requestRebind();
    }

    public final LocationsViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * DataBindingUtil inflates locations_fragment and returns the binding it creates for that
     * layout, cast to this type.
     */
    public static LocationsFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.R.layout.locations_fragment, root, attachToRoot);
    }

    static {
        // 12 matches the slot count passed to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"locations_main_content_layout"}, new int[]{8}, new int[]{2131558609});
        includedLayouts.setIncludes(2, new String[]{"custom_location_toolbar_layout"}, new int[]{7}, new int[]{2131558455});
        includedLayouts.setIncludes(4, new String[]{"loading_location_layout"}, new int[]{9}, new int[]{2131558599});
        includedLayouts.setIncludes(5, new String[]{"shared_empty_error_layout"}, new int[]{10}, new int[]{2131558696});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362700, 11);
    }
}
