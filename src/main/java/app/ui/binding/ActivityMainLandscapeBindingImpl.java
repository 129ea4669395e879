/*
 * Binds the LibraryCardViewModel in pageState to a layout with a toolbar, tab strip, back and next
 * buttons and a progress bar. Bits in dirtyFlags record what changed. setPageState adds 8 and
 * invalidateAll assigns 16. onFieldChange adds 1 for hideTabs and 2 for isLoading. Each change
 * schedules requestRebind. executeBindings then snapshots and clears the bits and touches only the
 * views whose masks match. After construction, all access to dirtyFlags is synchronized on the
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.ui.navigation.DismissAction;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.librarycard.LibraryCardViewModel;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

public final class ActivityMainLandscapeBindingImpl extends ActivityMainBinding {
    /**
     * mapBindings uses this to place the views with these two ids into slots 7 and 8; slot 8 is
     * passed on as the ViewPager2.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Bit 1 means the hideTabs value changed, 2 means the isLoading value changed, 8 means a new
     * pageState, and 16 means rebind everything. When no bits are set, nothing is pending.
     */
    public long dirtyFlags;
    public final ProgressBar progressBar;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131362039, 7);
        sparseIntArray.put(2131362857, 8);
        viewIndexMap = sparseIntArray;
    }

    public ActivityMainLandscapeBindingImpl(View view) {
        // mapBindings fills nine slots, and the private constructor casts each one to a fixed view
        // type, so slot numbers and the layout must agree.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIndexMap));
    }

    // The views are looked up once and then handed to the superclass constructor.
    private ActivityMainLandscapeBindingImpl(View view, Object[] views) {
        super(null, view, (MaterialButton) views[5], (LinearLayout) views[4], null, (MaterialButton) views[6], (TabLayout) views[2], (Toolbar) views[1], (ViewPager2) views[8]);
        // This is replaced by invalidateAll at the end of the constructor, which leaves only bit
        // 16, so the first pass updates every view and marks the title as a heading.
        this.dirtyFlags = -1;
        this.backButton.setTag((Object) null);
        this.tabContainer.setTag((Object) null);
        this.nextButton.setTag((Object) null);
        ((ConstraintLayout) views[0]).setTag((Object) null);
        // The superclass holds no progress bar, so this class casts slot 3 and keeps the reference
        // itself.
        ProgressBar progressBar2 = (ProgressBar) views[3];
        this.progressBar = progressBar2;
        progressBar2.setTag((Object) null);
        this.tabLayout.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is hideTabs and slot 1 is isLoading, matching the registrations in
        // executeBindings. Only field id 0, meaning the whole value, marks a bit and returns true
        // to request a rebind. Unknown slots return false.
        if (i != 0) {
            if (i == 1) {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else {
            LiveData liveData = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setPageState(LibraryCardViewModel libraryCardViewModel) {
        // The field is set before requestRebind so the scheduled pass sees the new model. Bit 8
        // hits masks 24, 25 and 26, refreshing every model-driven view but not the heading
        // marking.
        this.pageState = libraryCardViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        LiveData liveData;
        LiveData liveData2;
        long j;
        boolean z;
        boolean z2;
        boolean z3 = false;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so changes arriving mid-pass leave new
            // bits and cause another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LibraryCardViewModel libraryCardViewModel = this.pageState;
        // 27 is the union of all bits handled here. Example: only hideTabs fires, so j is 1. 1 &
        // 25 is 1, while 1 & 26 and 1 & 24 are 0, so only the tab layout is updated.
        if ((27 & j) != 0) {
            if ((j & 25) != 0) {
                if (libraryCardViewModel != null) {
                    liveData2 = libraryCardViewModel.hideTabs;
                } else {
                    liveData2 = null;
                }
                // Registering every pass moves the slot-0 observer to the current model's
                // LiveData, or removes it when the model is null.
                updateLiveDataRegistration(0, liveData2);
                // A null or unset value unboxes to false, so the tabs show unless hideTabs is
                // true.
                z = !safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
            } else {
                z = false;
            }
            if ((j & 26) != 0) {
                if (libraryCardViewModel != null) {
                    liveData = libraryCardViewModel.isLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                z3 = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                z3 = false;
            }
            // Labels come from the model only on bits 8 or 16. lazyLabelEight must hold a non-null
            // Boolean then, since booleanValue is called on it.
            if ((j & 24) == 0 || libraryCardViewModel == null) {
                str3 = null;
                str2 = null;
                str = null;
                z2 = false;
            } else {
                str3 = (String) libraryCardViewModel.lazyLabelThree.getValue();
                str2 = (String) libraryCardViewModel.lazyLabelOne.getValue();
                str = (String) libraryCardViewModel.lazyLabelTwo.getValue();
                z2 = ((Boolean) libraryCardViewModel.lazyLabelEight.getValue()).booleanValue();
            }
        } else {
            str3 = null;
            str2 = null;
            z2 = false;
            str = null;
            z3 = false;
            z = false;
        }
        if ((j & 24) != 0) {
            // Content descriptions can only be set from API level 4 onward.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.backButton.setContentDescription(str);
                this.nextButton.setContentDescription(str3);
            }
            TextViewBindingAdapter.setText(this.backButton, str);
            ViewUtils.setVisibleOrGone(this.tabContainer, z2);
            TextViewBindingAdapter.setText(this.nextButton, str3);
            this.toolbar.setTitle(str2);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.CLOSE, libraryCardViewModel, null, null);
        }
        if ((j & 26) != 0) {
            ViewUtils.setVisibleOrGone(this.progressBar, z3);
        }
        if ((j & 25) != 0) {
            ViewUtils.setVisibleOrGone(this.tabLayout, z);
        }
        // Bit 16 comes only from invalidateAll, so the title is marked as a heading on the first
        // pass and on full invalidations only.
        if ((j & 16) != 0) {
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone satisfies every mask checked in executeBindings, so assigning it stands
            // in for all other bits.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }
}
