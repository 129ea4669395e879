/*
 * A binding for a modal search form whose only bound behaviour is on the toolbar. On a full rebind
 * it marks the title as a heading and wires a CLOSE dismiss action with no view model. VIEW_ID_MAP
 * maps nine view ids to slots 2 to 10.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.navigation.DismissAction;
import androidx.databinding.DataBindingComponent;

public final class ModalFormBinding extends SearchFormBinding3 {
   /**
    * Id-only views, found by id rather than by binding tags.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131362235, 2);
      VIEW_ID_MAP.put(2131361931, 3);
      VIEW_ID_MAP.put(2131361923, 4);
      VIEW_ID_MAP.put(2131362591, 5);
      VIEW_ID_MAP.put(2131362592, 6);
      VIEW_ID_MAP.put(2131362593, 7);
      VIEW_ID_MAP.put(2131362565, 8);
      VIEW_ID_MAP.put(2131362560, 9);
      VIEW_ID_MAP.put(2131361984, 10);
   }

   public ModalFormBinding(DataBindingComponent bindingComponent, View root, TextInputEditText searchField, MaterialButton searchButton, TextView searchHint, MaterialButton acceptButton, MaterialButton cancelButton, MaterialButton updateButton, Toolbar toolbar) {
      super(bindingComponent, root, searchField, searchButton, searchHint, acceptButton, cancelButton, updateButton, toolbar);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 1 is only set by invalidateAll here; dirtyFlags starts at 0, so nothing runs until
      // then.
      if ((dirtyFlags & 1L) != 0L) {
         ViewUtils.markTitleAsHeading(this.toolbar);
         // Passes no view model or extra arguments, so the close action does not depend on any
         // bound state.
         ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.CLOSE, null, null, null);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // False only when no bit is set, the same test the sibling bindings use.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
