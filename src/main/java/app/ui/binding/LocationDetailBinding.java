/*
 * Binds a location detail screen made of a collapsing app bar with a header image and toolbar,
 * plus three included child bindings. setShowDetails and setLocation set bits 0x20 and 0x40, and
 * invalidateAll sets 0x200 and invalidates the children. executeBindings copies the flags, reads
 * showDetails, location and two view models, and registers LiveData observers in slots 0 and 3. It
 * pushes values to its own views and into detailsBinding, sometimes by writing that binding's
 * fields and dirty bits directly. Changes in observed LiveData or children come back through
 * onFieldChange, and each pass ends by flushing all three children.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.ui.navigation.DismissAction;
import app.branch.location.LocationViewModel;
import androidx.databinding.ViewDataBinding;
import app.images.BitmapImageTarget;
import app.images.BitmapRequestListener;
import app.images.cache.CacheStrategy;
import app.images.executors.CallbackExecutors;
import app.images.keys.SignatureKey;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.locations3.LocationsViewModel;

import com.selsanex.core.datamodels.LocationData;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class LocationDetailBinding extends LocationHeaderBinding {

    /**
     * Eight binding slots. The root layout at index 0 includes three layouts, which land in
     * binding slots 4, 5 and 6.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0,
                new String[] {"location_detail_main_content_layout", "location_detail_custom_url_link_layout", "custom_progress_layout"},
                new int[] {4, 5, 6},
                new int[] {2131558607, 2131558606, 2131558456});
        // Puts one more view id at index 7.
        sViewsWithIds.put(2131362022, 7);
    }

    /**
     * Bits 0x1 to 0x10 come from onFieldChange, 0x20 from setShowDetails, 0x40 from setLocation
     * and 0x200 from invalidateAll. 0x80 and 0x100 appear in the masks that read viewModel and
     * locationViewModel, and 0x400 and 0x800 are set only inside executeBindings to record the
     * single-result state.
     */
    public long mDirtyFlags;

    public LocationDetailBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, ImageView imageView, CollapsingToolbarLayout header, RecyclerBinding3 locationBinding, LocationDetailsBinding detailsBinding, ProgressOverlayBinding3 navBinding, Toolbar toolbar) {
        super(bindingComponent, root, appBar, imageView, header, locationBinding, detailsBinding, navBinding, toolbar);
    }

    @Override
    public final void setShowDetails(java.lang.Boolean showDetails) {
        this.showDetails = showDetails;
        synchronized(this) {
            // OR-ing keeps other pending bits. Bit 0x20 drives the block that picks between the
            // location list and the details view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void setLocation(LocationData location) {
        this.location = location;
        synchronized(this) {
            // Bit 0x40 drives the header image and the forwarding of the location to
            // detailsBinding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showDetails = this.showDetails;
        LocationData location = this.location;
        LocationViewModel viewModel = this.viewModel;
        LocationsViewModel locationViewModel = this.locationViewModel;

        boolean appBarVisible = false;
        boolean detailsVisible;
        boolean locationVisible;
        // The location and details views are mutually exclusive. showDetails TRUE shows
        // detailsBinding and hides locationBinding, while null unboxes to false and shows the
        // location view.
        if ((dirtyFlags & 0x220L) != 0) {
            detailsVisible = ViewDataBinding.safeUnbox(showDetails);
            locationVisible = !detailsVisible;
        } else {
            detailsVisible = false;
            locationVisible = false;
        }
        java.lang.String detailsBindingLocationFullImageURL;
        // The URL is read only when the location or invalidation bit is set and a location exists;
        // otherwise the image block below takes its null branch.
        if ((dirtyFlags & 0x240L) != 0 && location != null) {
            detailsBindingLocationFullImageURL = location.getFullImageURL();
        } else {
            detailsBindingLocationFullImageURL = null;
        }
        boolean showBackButton = true;
        java.lang.Boolean locationHoursValue;
        java.lang.String viewModelSubtitle;
        java.lang.String viewModelPhone;
        // The outer mask gathers every read that depends on viewModel, and the inner 0x281 covers
        // the location-hours LiveData bit, 0x80 and the invalidation bit.
        if ((dirtyFlags & 0x389L) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                LiveData viewModelLocationHours;
                if (viewModel != null) {
                    viewModelLocationHours = viewModel.getLocationHours();
                } else {
                    viewModelLocationHours = null;
                }
                // Re-registers slot 0 on whichever LiveData viewModel now returns, and passing
                // null drops the observer. A later change to that LiveData calls onFieldChange
                // with local id 0, which sets 0x1.
                updateLiveDataRegistration(0, viewModelLocationHours);
                if (viewModelLocationHours != null) {
                    locationHoursValue = (java.lang.Boolean) viewModelLocationHours.getValue();
                } else {
                    locationHoursValue = null;
                }
                // The app bar is visible when the hours value is false or null. For example, TRUE
                // hides the app bar and passes TRUE to navBinding.setVisible.
                appBarVisible = !ViewDataBinding.safeUnbox(locationHoursValue);
            } else {
                appBarVisible = false;
                locationHoursValue = null;
            }
            // Subtitle and phone are read with getValue but never registered as observed, so a
            // change to those LiveData values shows only when 0x80 or 0x200 triggers a pass.
            if ((dirtyFlags & 0x280L) != 0 && viewModel != null) {
                viewModelSubtitle = (java.lang.String) viewModel.subtitle.getValue();
                viewModelPhone = (java.lang.String) viewModel.phone.getValue();
            } else {
                viewModelSubtitle = null;
                viewModelPhone = null;
            }
        } else {
            viewModelSubtitle = null;
            viewModelPhone = null;
            locationHoursValue = null;
        }
        // 0x388 combines the single-result LiveData bit 0x8 with 0x80, 0x100 and the invalidation
        // bit.
        long singleResultFlags = dirtyFlags & 0x388L;
        java.lang.Boolean viewModelDetailsOpenStatus;
        boolean viewModelDetailsOpenStatusSafeUnbox;
        if (singleResultFlags != 0) {
            LiveData singleResultView;
            if (locationViewModel != null) {
                singleResultView = locationViewModel.getSingleResultView();
            } else {
                singleResultView = null;
            }
            // Slot 3 observes the single-result LiveData, and its changes set 0x8 through
            // onFieldChange.
            updateLiveDataRegistration(3, singleResultView);
            if (singleResultView != null) {
                viewModelDetailsOpenStatus = (java.lang.Boolean) singleResultView.getValue();
            } else {
                viewModelDetailsOpenStatus = null;
            }
            viewModelDetailsOpenStatusSafeUnbox = ViewDataBinding.safeUnbox(viewModelDetailsOpenStatus);
            if (singleResultFlags != 0) {
                // 0x800 marks a single result, 0x400 several
                if (viewModelDetailsOpenStatusSafeUnbox) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            viewModelDetailsOpenStatus = null;
            viewModelDetailsOpenStatusSafeUnbox = false;
        }
        // The back button stays enabled only when this pass saw TRUE, which sets 0x800. FALSE or
        // null sets 0x400 and disables it.
        if ((dirtyFlags & 0x800L) == 0) {
            showBackButton = false;
        }
        long dismissFlags = dirtyFlags & 0x388L;
        // When no 0x388 bit is set the single-result value was not read, so the back button is
        // forced off. The bind call below is also skipped in that case.
        if (dismissFlags == 0 || !viewModelDetailsOpenStatusSafeUnbox) {
            showBackButton = false;
        }
        // App bar visibility and the navBinding overlay follow the same hours value, in opposite
        // senses.
        if ((dirtyFlags & 0x281L) != 0) {
            ViewUtils.setVisibleOrGone(this.appBar, appBarVisible);
            this.navBinding.setVisible(locationHoursValue);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            View view = this.imageView;
            Context context = root.getContext();
            BitmapImageTarget target = new BitmapImageTarget(0, view);
            BitmapRequestListener listener = new BitmapRequestListener();
            // Load the header image, or show a placeholder when there is no URL
            if (detailsBindingLocationFullImageURL != null) {
                // Builds an image request for the full-image URL with the default cache strategy,
                // the bitmap listener and a signature key, then clears any placeholder foreground.
                com.bumptech.glide.m_2 request = (com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.c(context)
                        .d().B(detailsBindingLocationFullImageURL).d(CacheStrategy.DEFAULT)).A(listener).o(new SignatureKey(0L));
                request.z(target, null, request, CallbackExecutors.DEFAULT);
                view.setForeground(null);
            } else {
                // With no URL the view gets a resource background colour and a foreground drawable
                // instead.
                view.setBackgroundColor(context.getColor(2131099702));
                view.setForeground(context.getDrawable(2131230889));
            }
            // The location is written straight into the child's field with its bit 0x20 instead of
            // calling a setter. The child binds it during executePendingBindings at the end of
            // this pass.
            LocationDetailsBinding details = this.detailsBinding;
            details.location = location;
            synchronized (details) {
                details.mDirtyFlags |= 0x20L;
            }
            details.notifyPropertyChanged(56);
            details.requestRebind();
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Toggles the root views of the two included bindings rather than the bindings
            // themselves.
            ViewUtils.setVisibleOrGone(this.locationBinding.root, locationVisible);
            ViewUtils.setVisibleOrGone(this.detailsBinding.root, detailsVisible);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            LocationDetailsBinding details = this.detailsBinding;
            // Subtitle and viewModel go in as raw fields with child bits 0x4 and 0x10, and phone
            // goes through the child's own setter.
            details.subtitle = viewModelSubtitle;
            synchronized (details) {
                details.mDirtyFlags |= 0x4L;
            }
            details.notifyPropertyChanged(11);
            details.requestRebind();
            LocationDetailsBinding details1 = this.detailsBinding;
            details1.viewModel = viewModel;
            synchronized (details1) {
                details1.mDirtyFlags |= 0x10L;
            }
            details1.notifyPropertyChanged(34);
            details1.requestRebind();
            this.detailsBinding.setPhone(viewModelPhone);
        }
        // Open status is pushed when the single-result LiveData, 0x100 or invalidation changes.
        // 0x80 is not part of this mask.
        if ((0x308L & dirtyFlags) != 0) {
            this.detailsBinding.setOpenStatus(viewModelDetailsOpenStatus);
        }
        // The toolbar navigation icon is tinted only on a full invalidation, not on every pass.
        if ((dirtyFlags & 0x200L) != 0) {
            Toolbar toolbar = this.toolbar;
            ViewUtils.tintNavigationIcon(toolbar, ViewDataBinding.getColorFromResource(toolbar, 2131099712));
        }
        if (dismissFlags != 0) {
            // The BACK dismiss action is rebound whenever any 0x388 bit is set, with the
            // showBackButton value computed above.
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, viewModel, showBackButton, null);
        }
        // The children are flushed on every pass, so values pushed into detailsBinding above are
        // bound before this method returns.
        this.locationBinding.executePendingBindings();
        this.detailsBinding.executePendingBindings();
        this.navBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if it or any included child has pending bindings.
        if (locationBinding.hasPendingBindings()) {
            return true;
        }
        if (detailsBinding.hasPendingBindings()) {
            return true;
        }
        if (navBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x200, so this single bit reruns every
            // block. Bits 0x400 and 0x800 are then recomputed from the single-result value.
            mDirtyFlags = 0x200L;
        }
        locationBinding.invalidateAll();
        detailsBinding.invalidateAll();
        navBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to the children so their LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        locationBinding.setLifecycleOwner(lifecycleOwner);
        detailsBinding.setLifecycleOwner(lifecycleOwner);
        navBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 3 are the LiveData slots registered in executeBindings, and 1, 2 and 4
        // are the three child bindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationHours((LiveData) object, fieldId);
            case 1 :
                return onChangeLocationBinding((RecyclerBinding3) object, fieldId);
            case 2 :
                return onChangeNavBinding((ProgressOverlayBinding3) object, fieldId);
            case 3 :
                return onChangeLocationViewModelSingleResultView((LiveData) object, fieldId);
            case 4 :
                return onChangeDetailsBinding((LocationDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocationHours(LiveData ViewModelLocationHours, int fieldId) {
        // Only field id 0 sets the bit and reports a change; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationBinding(RecyclerBinding3 LocationBinding, int fieldId) {
        // Bits 0x2, 0x4 and 0x10 make the flags nonzero, so a pass runs and flushes the children.
        // No block of this binding re-reads values for them alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavBinding(ProgressOverlayBinding3 NavBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationViewModelSingleResultView(LiveData LocationViewModelSingleResultView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsBinding(LocationDetailsBinding DetailsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
