/*
 * Binds the checked-out list screen. Count text from a LiveData in slot 0 goes into titleView, and
 * the view model's title and back action go onto the toolbar. onFieldChange turns a count change
 * into bit 0x1, while bits 0x4 and 0x8 cover the toolbar values. executeBindings masks a snapshot
 * so a count change alone does not touch the toolbar.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.CheckedOutItemsViewModel;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

import androidx.databinding.DataBindingComponent;
import app.ui.navigation.DismissAction;

public final class ToolbarListBinding extends BaseToolbarListBinding {
   public long dirtyFlags;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      // Three id-only views, found by id rather than by binding tags.
      sViewsWithIds.put(2131362555, 3);
      sViewsWithIds.put(2131362680, 4);
      sViewsWithIds.put(2131362135, 5);
   }

   public ToolbarListBinding(DataBindingComponent bindingComponent, View root, TextView titleView, RecyclerView recyclerView, Toolbar toolbar) {
      super(bindingComponent, root, titleView, recyclerView, toolbar);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the count LiveData registered in executeBindings; fieldId 0 is its change
      // signal.
      if (localFieldId == 0 && fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }

      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      CheckedOutItemsViewModel viewModel = this.viewModel;
      // 0xd is 0x1, 0x4 and 0x8. Example: a count change alone gives 0x1, so the count is rebound
      // and 0x1 & 0xc is zero, which skips the title.
      long countChanged = 0xdL & dirtyFlags;
      String title;
      String countText;
      if (countChanged != 0L) {
         // The title LiveData is read, not observed, so title changes need a toolbar bit to show
         // up.
         title = (dirtyFlags & 0xcL) != 0L && viewModel != null ? (String)viewModel.title.getValue() : null;
         LiveData countData;
         if (viewModel != null) {
            countData = viewModel.getCountText();
         } else {
            countData = null;
         }

         // Re-registering each pass keeps the observer on the current view model's LiveData; with
         // null, the old one is dropped.
         this.updateLiveDataRegistration(0, countData);
         countText = countData != null ? (String)countData.getValue() : null;
      } else {
         title = null;
         countText = null;
      }

      if (countChanged != 0L) {
         TextViewBindingAdapter.setText(this.titleView, countText);
      }

      if ((dirtyFlags & 0xcL) != 0L) {
         this.toolbar.setTitle(title);
         ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, viewModel, null, null);
      }

      if ((dirtyFlags & 8L) != 0L) {
         // Bit 0x8 comes from invalidateAll, so the heading marker is applied on full rebinds.
         ViewUtils.markTitleAsHeading(this.toolbar);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 0x8 lies inside both 0xd and 0xc, so a full invalidation rebinds the count, title and
         // heading.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }
}
