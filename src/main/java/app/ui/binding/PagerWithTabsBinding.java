/*
 * Concrete binding for the web-content pager screen, with a toolbar whose title comes from the
 * NotificationController's title LiveData, a view pager with tabs, and three included layouts
 * (loading, results and pagination). It forwards lifecycle, invalidation and pending-binding
 * checks to the three children. onFieldChange turns changes of the four observed fields into dirty
 * bits 0x1 to 0x8, and invalidateAll sets bit 0x80. executeBindings masks the flags to choose
 * which of the title, pagination view model, loading label and dismiss action to rebind, then
 * flushes all three children on every pass.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.ui.navigation.DismissAction;
import app.search.SearchResultsState;
import webcontent.NotificationController;

/**
 * Binding view model implementation class
 *
 * Holds binding data and view model for pager with tabs
 *
 */
public final class PagerWithTabsBinding
		extends TabbedPagerBinding {
	/**
	 * Records which layouts are included where: under view 0 the loading layout fills slot 5, and
	 * under view 2 the results and pagination layouts fill slots 3 and 4. Ten is the total slot
	 * count.
	 */
	public static final IncludedLayouts includedLayouts_;
	/**
	 * Views in slots 6 to 9 are found by id through this map instead of by tag.
	 */
	public static final SparseIntArray sparseArray_;
    /**
     * Starts at zero, so nothing is bound until a field change or invalidateAll sets a bit.
     */
    public long dirtyFlags;

	static {
        includedLayouts_ = new IncludedLayouts(10);
        PagerWithTabsBinding.includedLayouts_.setIncludes(0,
                new String[] {
                        "loading_web_content"
                },
                new int[] {
                        5
                },
                new int[] {
                        2131558605
                });
        PagerWithTabsBinding.includedLayouts_.setIncludes(2,
                new String[] {
                        "item_result_layout","item_pagination"
                },
                new int[] {
                        3,4
                },
                new int[] {
                        2131558564, 2131558561
                });
        sparseArray_ = new SparseIntArray();
        PagerWithTabsBinding.sparseArray_.put(2131361901, 6);
        PagerWithTabsBinding.sparseArray_.put(2131362038, 7);
        PagerWithTabsBinding.sparseArray_.put(2131362700, 8);
        PagerWithTabsBinding.sparseArray_.put(2131362857, 9);
    }

	@Override
	public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int position) {
        // Each field id maps to one bit: 0 is the results child (0x1), 1 the pagination child
        // (0x2), 2 the title LiveData (0x4) and 3 the loading child (0x8). Only a whole-object
        // change (position 0) counts; other positions and unknown ids return false.
        switch (localFieldId) {
			case 0: {
				final SettingsDestination resultsItem = (SettingsDestination) object;
				if (position == 0) {
					synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
					return true;
				}
				break;
			}
			case 1: {
				final HeaderBinding viewBinding = (HeaderBinding) object;
				if (position == 0) {
					synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
					return true;
				}
				break;
			}
			case 2: {
				final MutableLiveData title = (MutableLiveData) object;
				if (position == 0) {
					synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
					return true;
				}
				break;
			}
			case 3: {
				final ButtonTextBinding3 loadingBinding = (ButtonTextBinding3) object;
				if (position == 0) {
					synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
					return true;
				}
				break;
			}
        }
		return false;

    }

	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner owner) {
        // Children get the same owner so that their own LiveData observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(owner);
        this.loadingBinding.setLifecycleOwner(owner);
        this.paginationBinding.setLifecycleOwner(owner);
        this.resultsBinding.setLifecycleOwner(owner);
    }

	public void executeBindings() {
        String accessibilityLabel = null;
        long dirtyFlags = 0;
        long dirtyFlagsOrMasked1 = 0;
        LiveData title1 = null;
        long dirtyFlagsOrMasked2 = 0;
        SearchResultsState item = null;
        long dirtyFlagsOrMasked0 = 0;
        NotificationController pageData = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        item = this.bindingItem;
        pageData = this.viewModel;
        // 0x90 is 0x80|0x10, 0xa0 is 0x80|0x20, and 0xc4 is 0x80|0x40|0x04. After invalidateAll
        // (0x80) all three masks match; after a title change (0x4) only the title block runs.
        dirtyFlagsOrMasked2 = (dirtyFlags & 0x90);
        dirtyFlagsOrMasked1 = (dirtyFlags & 0xa0);
        dirtyFlagsOrMasked0 = (dirtyFlags & 0xc4);
        if (dirtyFlagsOrMasked0 != 0) {
            if (pageData != null) {
                title1 = pageData.getTitle();
            }
            // Registering under id 2 makes a later title change call onFieldChange(2, ...), which
            // sets 0x4 and selects this block again. Passing null drops any earlier registration.
            updateLiveDataRegistration(2, title1);
            if (title1 != null) {
                accessibilityLabel = (String) title1.getValue();
            }
        }
        if (dirtyFlagsOrMasked2 != 0) {
            // The pagination child receives the current results state, which may be null.
            this.paginationBinding.setViewModel(item);
        }
        if (dirtyFlagsOrMasked1 != 0) {
            // Marks the loading layout dirty and asks it to rebind
            final ButtonLabelBinding loadingLabelBinding = (ButtonLabelBinding) this.loadingBinding;
            synchronized (loadingLabelBinding) {
                loadingLabelBinding.dirtyFlags |= 0x1L;
            }
            loadingLabelBinding.notifyPropertyChanged(74);
            loadingLabelBinding.notifyChange();
        }
        if (dirtyFlagsOrMasked0 != 0) {
            this.toolbar.setTitle((CharSequence)accessibilityLabel);
        }
        // Bit 0x80 is set only by invalidateAll in this class, so the heading mark is applied on
        // full invalidation.
        if ((dirtyFlags & 128) != 0) {
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
        // 192 is 0x80|0x40, so the dismiss action is rebound with the current controller on full
        // invalidation.
        if ((dirtyFlags & 192) != 0) ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, pageData, null, null);
        // The children are flushed even when none of this binding's bits were set, so their
        // pending work runs in the same pass.
        this.loadingBinding.executePendingBindings();
        this.paginationBinding.executePendingBindings();
        this.resultsBinding.executePendingBindings();
    }

	@Override
	public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
		// Pending work in any child counts as pending for this binding.
		if (this.loadingBinding.hasPendingBindings()) {
            return true;
        }
		if (this.paginationBinding.hasPendingBindings()) {
            return true;
        }
		if (this.resultsBinding.hasPendingBindings()) {
            return true;
        }
		return false;

    }

	@Override
	public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x80, which falls inside all three masks, and invalidating
            // each child makes the whole tree rebind.
            this.dirtyFlags = 0x80;
        }
        this.loadingBinding.invalidateAll();
        this.paginationBinding.invalidateAll();
        this.resultsBinding.invalidateAll();
        notifyChange();
        requestRebind();
    }

	public PagerWithTabsBinding(@NonNull final DataBindingComponent bindingComponent,
                                @NonNull final View view, @NonNull final NestedScrollView nestedScrollView, @Nullable final SettingsDestination resultsBinding,
                                @Nullable final HeaderBinding resultsViewModel,
                                @Nullable final ButtonTextBinding3 loadingBinding,
                                @NonNull final TabLayout tabLayout2, @NonNull final Toolbar toolbar,
                                @NonNull final ViewPager2 viewPager2) {
        // All views and included bindings are stored by the base class; this constructor adds
        // nothing.
        super(bindingComponent, view, nestedScrollView, resultsBinding, resultsViewModel, loadingBinding, tabLayout2,
                toolbar, viewPager2);
    }

}
