/*
 * Keeps a button's content description in step with a header string: setHeaderText stores the text
 * and marks it dirty, and the next executeBindings pass copies it to actionButton. Dirty bits live
 * in one long guarded by this object's lock, where bit 0x1 means new header text and 0x2 means a
 * full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ButtonTitleBinding extends ListHeaderBinding {
  public static final SparseIntArray idIndexMap = new SparseIntArray();

  /**
   * Starts at zero, so nothing is pending until setHeaderText or invalidateAll sets a bit.
   */
  public long dirtyFlags;

  static {
    idIndexMap.put(2131362555, 2);
  }

  public ButtonTitleBinding(DataBindingComponent bindingComponent, View view, MaterialButton button,
      RecyclerView recyclerView) {
    super(bindingComponent, view, button, recyclerView);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return false || dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, but 0x2 still falls inside the 0x3 mask tested in
      // executeBindings, so the header text is rebound either way.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setHeaderText(String headerText) {
    this.headerText = headerText;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the bits in one locked step means a setHeaderText that arrives during
      // binding leaves its bit for the next pass instead of losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String headerText = null;

    headerText = this.headerText;
    if ((dirtyFlags & 0x3L) != 0) {
        if (ViewDataBinding.SDK_INT >= 4) {
            this.actionButton.setContentDescription(headerText);
        }
    }
  }
}
