/*
 * A binding for a layout whose only view is a ShimmerFrameLayout. It binds no values, and
 * executeBindings just clears the dirty flags so hasPendingBindings reports false afterwards.
 */
package app.ui.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ShimmerLoadingBinding3 extends ViewDataBinding {
   public long dirtyFlags;
   public final ShimmerFrameLayout shimmerLayout;

   public ShimmerLoadingBinding3(DataBindingComponent bindingComponent, View root, ShimmerFrameLayout shimmerLayout) {
      // Zero observed fields; no LiveData drives this layout.
      super(bindingComponent, root, 0);
      this.shimmerLayout = shimmerLayout;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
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
         // Sets a bit only so a rebind is recorded as pending; the pass itself just clears it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
