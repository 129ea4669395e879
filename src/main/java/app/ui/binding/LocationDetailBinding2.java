/*
 * Binds the locations screen to a LocationsViewModel: a toolbar, a floating add button, a
 * RecyclerView and three included layouts (actions, shimmer label and progress overlay). The
 * loading flag, location view state and selected-branches summary are LiveData registered in local
 * slots 0, 1 and 3. Their changes come back through onFieldChange as dirty bits, and
 * executeBindings masks a snapshot of those bits to rebind only the affected views. Values reach
 * the included bindings by writing their fields directly, and the children's pending bindings are
 * flushed at the end of each pass.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.library.support.ButtonBindingAdapters;
import app.library.support.FlexBindingAdapters;
import app.library.support.ViewUtils;
import app.locations.LocationsViewModel;
import app.library.DisplayItem;
import app.strings2.LocationStrings;

import com.selsanex.core.datamodels.Branding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.navigation.DismissAction;
import androidx.databinding.ViewDataBinding;

public final class LocationDetailBinding2 extends FabListBinding {
   /**
    * Nine binding slots in all; slots 5 to 7 hold the included layouts.
    */
   public static final IncludedLayouts INCLUDES = new IncludedLayouts(9);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starting at -1 sets every bit, so the first executeBindings binds every value.
    */
   public long dirtyFlags = -1L;
   /**
    * The included layout in slot 5, kept here as a ViewStateActionsBinding rather than passed to
    * the superclass.
    */
   public final ViewStateActionsBinding loadingLayout;

   static {
      // Declares the three layouts included inside the view in slot 2. Names, slots 5, 6 and 7,
      // and layout resource ids line up by position.
      INCLUDES.setIncludes(
         2,
         new String[]{"shared_empty_error_layout", "loading_preferred_location_layout", "loading_progress_overlay"},
         new int[]{5, 6, 7},
         new int[]{2131558696, 2131558602, 2131558604}
      );
      sViewsWithIds = new SparseIntArray();
      // Slot 8 is found by view id rather than by a binding tag.
      sViewsWithIds.put(2131361901, 8);
   }

   public LocationDetailBinding2(View root) {
      // mapBindings walks the root and fills a nine-entry array, one entry per slot.
      this(root, ViewDataBinding.mapBindings(null, root, 9, INCLUDES, sViewsWithIds));
   }

   // bindings holds the views mapped from the root layout, indexed as in the include arrays
   private LocationDetailBinding2(View root, Object[] bindings) {
      // Slots 4, 2, 6, 7, 3 and 1 become the fab, container, state, loading, recycler and toolbar
      // fields; a layout with other view types here fails with a ClassCastException.
      super(null, root, (FloatingActionButton)bindings[4], (FrameLayout)bindings[2], (ShimmerLabelBinding)bindings[6], (LoadingStateBinding2)bindings[7], (RecyclerView)bindings[3], (Toolbar)bindings[1]);
      AppBarLayout appBar = (AppBarLayout)bindings[8];
      // Clears the tag mapBindings used to find the view.
      this.fab.setTag(null);
      this.container.setTag(null);
      ViewDataBinding stateBinding = this.stateView;
      if (stateBinding != null) {
         // Registers the child so it is treated as part of this binding.
         setContainedBinding(stateBinding);
      }

      ViewDataBinding loadingBinding = this.loadingView;
      if (loadingBinding != null) {
         setContainedBinding(loadingBinding);
      }

      this.recyclerView.setTag(null);
      ((CoordinatorLayout)bindings[0]).setTag(null);
      this.loadingLayout = (ViewStateActionsBinding)bindings[5];
      if (this.loadingLayout != null) {
         setContainedBinding(this.loadingLayout);
      }

      this.toolbar.setTag(null);
      // Stores this binding on the root view so it can later be retrieved from that view.
      this.setRootTag(root);
      // Schedules the first pass, which binds everything because dirtyFlags is -1.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot n maps to dirty bit 1 << n when fieldId 0 reports a change. Returning true makes the
      // library schedule a rebind. Example: a new summary value in slot 3 sets 0x8, which the 0xc8
      // checks pick up.
      switch (localFieldId) {
         case 0:
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 1L;
               }
               return true;
            }
            break;
         case 1:
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }
               return true;
            }
            break;
         case 2:
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 4L;
               }
               return true;
            }
            break;
         case 3:
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 8L;
               }
               return true;
            }
            break;
         case 4:
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 0x10L;
               }
               return true;
            }
            break;
         default:
            break;
      }

      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // Super covers only this binding's own observers; forwarding lets the included bindings'
      // LiveData follow the same lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      this.loadingLayout.setLifecycleOwner(lifecycleOwner);
      this.stateView.setLifecycleOwner(lifecycleOwner);
      this.loadingView.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshot and reset under the lock so bits set during binding survive for the next pass.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      LocationsViewModel viewModel = this.viewModel;
      // Bits 0x40 and 0x80 gate everything read directly from the view model; 0x80 is what
      // invalidateAll sets.
      long viewModelChanged = 0xc0L & dirtyFlags;
      // The accessibility key is looked up only when it will be used.
      String labelKey = viewModelChanged != 0L ? LocationStrings.ADD_PREFERRED_LOCATION_ACCESSIBILITY_LABEL.getKey() : null;
      Boolean isLoading;
      String primaryBrandColor;
      String title;
      Object viewState;
      boolean showAddButton;
      String label;
      String addDescription;
      boolean showLoading;
      // 0xcb is the union of every bit a value below depends on; if none is set, all locals take
      // their empty defaults.
      if ((0xcbL & dirtyFlags) != 0L) {
         if (viewModelChanged != 0L) {
            Branding branding;
            if (viewModel != null) {
               title = (String)viewModel.title.getValue();
               branding = (Branding)viewModel.branding.getValue();
               addDescription = viewModel.getStringForKey(labelKey);
               // Title, branding, description and loading label are read once per pass and are not
               // observed.
               label = viewModel.getStringsDataSource().getLoadingLabel();
            } else {
               title = null;
               addDescription = null;
               branding = null;
               label = null;
            }

            // A missing branding leaves the colour null, which is passed on as is to the tint
            // call.
            if (branding != null) {
               primaryBrandColor = branding.getPrimaryBrandColor();
            } else {
               primaryBrandColor = null;
            }
         } else {
            title = null;
            addDescription = null;
            primaryBrandColor = null;
            label = null;
         }

         if ((dirtyFlags & 0xc1L) != 0L) {
            LiveData isLoadingData;
            if (viewModel != null) {
               isLoadingData = viewModel.isLoading();
            } else {
               isLoadingData = null;
            }

            // Swapping the registration in slot 0 moves the observer to the current view model's
            // LiveData; with null, the previous registration is dropped.
            this.updateLiveDataRegistration(0, isLoadingData);
            if (isLoadingData != null) {
               isLoading = (Boolean)isLoadingData.getValue();
            } else {
               isLoading = null;
            }

            // safeUnbox turns a null Boolean into false, so a missing loading value hides the
            // overlay.
            showLoading = ViewDataBinding.safeUnbox(isLoading);
         } else {
            showLoading = false;
            isLoading = null;
         }

         if ((dirtyFlags & 0xc2L) != 0L) {
            LiveData viewStateData;
            if (viewModel != null) {
               viewStateData = viewModel.getLocationStateLiveData();
            } else {
               viewStateData = null;
            }

            // Slot 1 observes the location view state; its changes set bit 0x2.
            this.updateLiveDataRegistration(1, viewStateData);
            if (viewStateData != null) {
               viewState = viewStateData.getValue();
            } else {
               viewState = null;
            }
         } else {
            viewState = null;
         }

         if ((dirtyFlags & 0xc8L) != 0L) {
            LiveData showAddButtonData;
            if (viewModel != null) {
               showAddButtonData = viewModel.getSelectedBranchesSummary();
            } else {
               showAddButtonData = null;
            }

            this.updateLiveDataRegistration(3, showAddButtonData);
            // A null summary LiveData or value also unboxes to false, which hides the add button.
            showAddButton = ViewDataBinding.safeUnbox(showAddButtonData != null ? (Boolean)showAddButtonData.getValue() : null);
         } else {
            showAddButton = false;
         }
      } else {
         viewState = null;
         title = null;
         addDescription = null;
         primaryBrandColor = null;
         label = null;
         isLoading = null;
         showAddButton = false;
         showLoading = false;
      }

      if (viewModelChanged != 0L) {
         // Content descriptions exist from API level 4, hence the guard.
         if (ViewDataBinding.SDK_INT >= 4) {
            this.fab.setContentDescription(addDescription);
         }

         ViewUtils.setBackgroundTint(this.fab, primaryBrandColor);
         ShimmerLabelBinding stateBinding = this.stateView;
         // Writes the label into the shimmer child's field, then marks its bit, notifies and
         // requests a rebind, which is the same work its own setter would do.
         stateBinding.label = label;
         synchronized(stateBinding) {
            stateBinding.dirtyFlags |= 2L;
         }

         stateBinding.notifyPropertyChanged(55);
         stateBinding.requestRebind();
         // The loading child is treated as a ProgressOverlayBinding and gets the same label as its
         // message, under its bit 0x1.
         ProgressOverlayBinding overlayBinding = (ProgressOverlayBinding)this.loadingView;
         overlayBinding.message = label;
         synchronized(overlayBinding) {
            overlayBinding.dirtyFlags |= 1L;
         }

         overlayBinding.notifyPropertyChanged(55);
         overlayBinding.requestRebind();
         // The view model serves as the listener for the actions layout.
         this.loadingLayout.setListener(viewModel);
         this.toolbar.setTitle(title);
         ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, viewModel, null, null);
      }

      if ((dirtyFlags & 0xc8L) != 0L) {
         // Visibility follows the summary flag, so the fab is gone whenever that flag is false or
         // null.
         ViewUtils.setVisibleOrGone(this.fab, showAddButton);
      }

      if ((dirtyFlags & 0xc2L) != 0L) {
         ShimmerLabelBinding stateBinding = this.stateView;
         // One cast value feeds the shimmer child, the RecyclerView and the actions layout. A
         // LiveData holding a non-DisplayItem value would fail the cast here.
         DisplayItem state = (DisplayItem)viewState;
         stateBinding.viewModel = state;
         synchronized(stateBinding) {
            stateBinding.dirtyFlags |= 1L;
         }

         stateBinding.notifyPropertyChanged(101);
         stateBinding.requestRebind();
         FlexBindingAdapters.bindDisplayItem(this.recyclerView, state);
         this.loadingLayout.setViewState(state);
      }

      if ((dirtyFlags & 0xc1L) != 0L) {
         // Visibility uses the unboxed flag, while setLoading receives the raw Boolean, which may
         // be null.
         ViewUtils.setVisibleOrGone(this.loadingView.getRoot(), showLoading);
         this.loadingView.setLoading(isLoading);
      }

      // bit 0x80 is only set by requestRebind
      if ((dirtyFlags & 0x80L) != 0L) {
         // invalidateAll sets dirtyFlags to 0x80, so this also runs on every full rebind and on
         // the first pass, when all bits start set.
         ViewUtils.markTitleAsHeading(this.toolbar);
      }

      // Children are flushed after their fields were written above, so they render in this same
      // pass.
      this.loadingLayout.executePendingBindings();
      this.stateView.executePendingBindings();
      this.loadingView.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      // A pending child counts as pending here too, matching the flush at the end of
      // executeBindings.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.loadingLayout.hasPendingBindings()) {
         return true;
      }

      if (this.stateView.hasPendingBindings()) {
         return true;
      }

      if (this.loadingView.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 0x80 lies inside every mask checked (0xc0, 0xcb, 0xc1, 0xc2, 0xc8); for example, 0x80 &
         // 0xc1 is nonzero, so all values rebind.
         this.dirtyFlags = 128L;
      }

      // Children are invalidated too, so their own views refresh on the flush.
      this.loadingLayout.invalidateAll();
      this.stateView.invalidateAll();
      this.loadingView.invalidateAll();
      this.requestRebind();
   }
}
