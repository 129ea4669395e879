/*
 * Binds the shelves dashboard screen: a toolbar, an item list, an included empty/error layout and
 * an included shimmering header layout. executeBindings takes the shelves-state LiveData from the
 * view model and observes it through field slot 0. It pushes the current display item to the
 * header binding, the empty/error binding and the list, and it sets the toolbar title and back
 * navigation. Both included bindings share the parent's lifecycle owner and are flushed at the end
 * of each pass, after the parent has set their inputs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.ViewDataBinding;
import app.library.DisplayItem;
import app.library.support.ButtonBindingAdapters;
import app.library.support.FlexBindingAdapters;
import app.library.support.ViewUtils;
import app.shelves.ui.DashboardViewModel;

public final class MyShelvesBinding extends ListToolbarBinding {
    /**
     * Six binding slots; the root at slot 0 includes two layouts, placed into slots 3 and 4.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;
    public final ViewStateActionsBinding emptyErrorBinding;

    static {
        includedLayouts.setIncludes(0, new String[]{"shared_empty_error_layout", "loading_my_shelves_shimmering_layout"},
                new int[]{3, 4}, new int[]{2131558696, 2131558601});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131361901, 5);
    }

    @Override
    public final void invalidateAll() {
		synchronized (this) {
			// Bit 8 is the invalidate-all flag; the included bindings are invalidated too, so a
			// full refresh reaches them.
			dirtyFlags = 0x8L;
		}
        emptyErrorBinding.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either included binding still has work, even when this
        // binding's own flags are clear.
        if(emptyErrorBinding.hasPendingBindings()) {
            return true;
        }
        if(headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object what, int cheese) {
       // Field 0 is the shelves LiveData and sets bit 1; field 1 is the header binding and sets
       // bit 2. Anything is marked dirty only when cheese is 0. Bit 2 is in none of the masks
       // below, so it only causes a pass that flushes the included bindings.
       switch (i) {
        case 0 :
            LiveData displayItemLiveData = (LiveData) what;
            if (cheese == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            break;
        case 1 :
            ShimmerFrameItemBinding headerBinding = (ShimmerFrameItemBinding) what;
            if (cheese == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding the owner lets the included bindings observe their own LiveData against the
        // same lifecycle.
        emptyErrorBinding.setLifecycleOwner(owner);
        headerLayout.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long j;

        synchronized (this) {
            j = this.dirtyFlags;

            dirtyFlags = 0L;
        }

        DashboardViewModel viewModel = this.viewModel;
        DisplayItem displayItem = null;
        LiveData live = null;
        String headerText = null;

        // 0xd is bits 8, 4 and 1, so a shelves LiveData change re-reads the display item. Mask 0xc
        // (bits 8 and 4) leaves the header text alone in that case.
        if((j & 0xdL) != 0) {
            if(viewModel != null) {
                live = viewModel.getShelvesState();
            }

            // Registers field 0 on the current LiveData. If the view model or its LiveData is
            // null, the registration is dropped and the display item stays null.
            updateLiveDataRegistration(0, live);

            if(live != null) {
                displayItem = (DisplayItem) live.getValue();
            }

            if((j & 0xcL) != 0) {
                if(viewModel != null) {
                    headerText = (String) viewModel.headerText.getValue();
                }
            }
        }

         			if ((j & 13) != 0) {
					ShimmerFrameItemBinding listHeader = this.headerLayout;
					// The header's field is set directly, its bit 1 is raised under the header's
					// own lock, and a rebind of the header is requested.
					listHeader.viewModel = displayItem;
					synchronized (listHeader) {
						listHeader.dirtyFlags |= 1L;
					}
					// notify observers of the header's display item property
					listHeader.notifyPropertyChanged(101);
					listHeader.requestRebind();
					emptyErrorBinding.setViewState(displayItem);
					FlexBindingAdapters.bindDisplayItem(itemList, displayItem);
			}
        			if ((j & 12) != 0) {
					emptyErrorBinding.setListener(viewModel);
					toolbar.setTitle(headerText);
			}
        			if ((j & 8) != 0) {
					Boolean showBack = Boolean.TRUE;
					ViewUtils.markTitleAsHeading(toolbar);
					ButtonBindingAdapters.bindDismissAction(toolbar, null, null, showBack, null);
			}
    // The included bindings run last, so they see the display item, the listener and the dirty
    // bits set above.
    emptyErrorBinding.executePendingBindings();
    headerLayout.executePendingBindings();
}

/** Inflates the shelves screen (layout my_shelves) through the data-binding mapper. */
public static MyShelvesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.R.layout.my_shelves, root, attachToRoot);
}

public MyShelvesBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, includedLayouts, viewIdMap));
}

private MyShelvesBinding(View rootView, Object[] bindings) {
    // Slot 4 is the header binding, slot 2 the list, slot 1 the toolbar and slot 5 the app bar.
    super(null, rootView, (ShimmerFrameItemBinding) bindings[4], (RecyclerView) bindings[2], (Toolbar) bindings[1]);
    AppBarLayout appBarLayout = (AppBarLayout) bindings[5];

    ViewDataBinding header = this.headerLayout;
    if (header != null) {
        // Marks the included header binding as contained by this one.
        setContainedBinding(header);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);

    this.emptyErrorBinding = (ViewStateActionsBinding) bindings[3];
    if (this.emptyErrorBinding != null) {
        setContainedBinding(this.emptyErrorBinding);
    }
    itemList.setTag(null);
    toolbar.setTag(null);

    setRootTag(rootView);
    requestRebind();
}
}
