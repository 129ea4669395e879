/*
 * Binds a location detail screen from plain fields on the binding: the location name, a subtitle,
 * a phone label and the toolbar back action. The setters for subtitle and open status store the
 * value, set a dirty bit and request a rebind. executeBindings then masks the snapshot so each
 * view updates only when its input or a full invalidation changed. Phone, view model and location
 * are read as they stand on the next pass.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selsanex.core.datamodels.LocationData;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import app.ui.navigation.DismissAction;
import app.dismiss.DismissActionDescriptionProvider;
import app.library.support.ButtonBindingAdapters;

public final class LocationDetailsBinding extends ViewDataBinding {
   public long dirtyFlags;
   public final MaterialButton actionButton;
   public final TextView detailView;
   public final TextView nameView;
   public final Toolbar toolbar;
   public LocationData location;
   public String phone;
   public String subtitle;
   public DismissActionDescriptionProvider viewModel;
   public Boolean openStatus;

   public LocationDetailsBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
   }

   // bindings holds the views mapped from the root layout
   private LocationDetailsBinding(View root, Object[] bindings) {
      // Zero observed fields: nothing here is LiveData-driven.
      super(null, root, 0);
      this.toolbar = (Toolbar)bindings[1];
      this.nameView = (TextView)bindings[3];
      this.actionButton = (MaterialButton)bindings[4];
      // All bits set, so the first scheduled pass binds every view.
      this.dirtyFlags = -1L;
      this.toolbar.setTag(null);
      this.nameView.setTag(null);
      ((ScrollView)bindings[0]).setTag(null);
      this.detailView = (TextView)bindings[2];
      this.detailView.setTag(null);
      this.actionButton.setTag(null);
      this.setRootTag(root);
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public final void setOpenStatus(Boolean openStatus) {
      this.openStatus = openStatus;
      synchronized(this) {
         // Bit 0x8 falls in the navigation mask 0x58, so only the toolbar action is rebound.
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(52);
      this.requestRebind();
   }

   public final void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      synchronized(this) {
         // Bit 0x1 falls only in the subtitle mask 0x41.
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(71);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String subtitle = this.subtitle;
      String phone = this.phone;
      Boolean openStatus = this.openStatus;
      DismissActionDescriptionProvider viewModel = this.viewModel;
      LocationData location = this.location;
      // Each mask includes 0x40, which invalidateAll sets, so a full rebind touches every view.
      // Example: setSubtitle alone gives 0x1, so 0x1 & 0x41 is nonzero and the other masks are
      // zero.
      long subtitleChanged = 0x41L & dirtyFlags;
      long phoneChanged = 0x44L & dirtyFlags;
      long navigationChanged = 0x58L & dirtyFlags;
      long locationChanged = dirtyFlags & 0x60L;
      String name;
      // A null location gives a null name, which clears the name text and its description.
      if (locationChanged != 0L && location != null) {
         name = location.getName();
      } else {
         name = null;
      }

      if (navigationChanged != 0L) {
         // The open status goes to the dismiss-action binding together with the view model.
         ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, viewModel, openStatus, null);
      }

      if (locationChanged != 0L) {
         if (ViewDataBinding.SDK_INT >= 4) {
            // The content description mirrors the shown name for accessibility; the API 4 guard
            // matches where that setter exists.
            this.nameView.setContentDescription(name);
         }

         TextViewBindingAdapter.setText(this.nameView, name);
      }

      if (subtitleChanged != 0L) {
         if (ViewDataBinding.SDK_INT >= 4) {
            this.detailView.setContentDescription(subtitle);
         }

         TextViewBindingAdapter.setText(this.detailView, subtitle);
      }

      if (phoneChanged != 0L) {
         if (ViewDataBinding.SDK_INT >= 4) {
            this.actionButton.setContentDescription(phone);
         }

         TextViewBindingAdapter.setText(this.actionButton, phone);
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
         // 0x40 is the one bit every mask shares.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }
}
