/*
 * Binds a progress overlay. A DisplayItem drives the root layout's state, and on a full rebind the
 * indeterminate spinner is tinted from a colour resource. setViewModel sets bit 1 and
 * invalidateAll sets bit 2; the initial -1 runs both paths.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import app.library.DisplayItem;
import app.library.support.FlexBindingAdapters;

import androidx.databinding.ViewDataBinding;

public final class ProgressOverlayBinding2 extends ViewDataBinding {
   /**
    * -1 sets both bits, so the first pass binds the state and the tint.
    */
   public long dirtyFlags = -1L;
   public final ProgressBar progressBar;
   public final RelativeLayout rootLayout;
   public DisplayItem viewModel;

   public ProgressOverlayBinding2(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
   }

   // bindings holds the views mapped from the root layout
   private ProgressOverlayBinding2(View root, Object[] bindings) {
      super(null, root, 0);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.progressBar = (ProgressBar)bindings[1];
      this.progressBar.setTag(null);
      this.setRootTag(root);
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public final void setViewModel(DisplayItem viewModel) {
      // Bit 1 rebinds only the state; the tint is left alone.
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(101);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DisplayItem viewModel = this.viewModel;
      // Mask 3 rebinds the state on a new view model or a full invalidation.
      if ((3L & dirtyFlags) != 0L) {
         FlexBindingAdapters.bindState(this.rootLayout, viewModel);
      }

      if ((dirtyFlags & 2L) != 0L) {
         ProgressBar bar = this.progressBar;
         int color = ViewDataBinding.getColorFromResource(bar, 2131099712);
         // API 29 and above use BlendModeColorFilter; older levels use the PorterDuff overload
         // with the same SRC_IN mode.
         if (Build.VERSION.SDK_INT >= 29) {
            Drawable indeterminateDrawable = bar.getIndeterminateDrawable();
            indeterminateDrawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
            // The early return skips only the legacy tint; nothing else follows it.
            return;
         }

         bar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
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
         // Bit 2 is inside both masks, so both state and tint are refreshed.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
