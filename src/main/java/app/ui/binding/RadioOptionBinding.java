/*
 * Holds a radio button and its label with no bound expressions, so its dirty flag only reports
 * pending work. invalidateAll sets bit 0 and requests a rebind, and hasPendingBindings returns
 * true while that bit is set. executeBindings clears the bit without touching any view.
 */
package app.ui.binding;

public final class RadioOptionBinding extends RadioItemBinding {

   public static final android.util.SparseIntArray VIEWS_WITH_IDS;
   static {
      VIEWS_WITH_IDS = new android.util.SparseIntArray();
      VIEWS_WITH_IDS.put((int) 2131362727, 1);
      VIEWS_WITH_IDS.put((int) 2131362539, 2);

   }
   public long mDirtyFlags;

   public RadioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
                             android.widget.RadioButton optionButton, android.widget.TextView radioLabel) {
      super(bindingComponent, root, optionButton, radioLabel);
   }
   @Override
   public final boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      // Clearing the flag is the whole pass; nothing reads the bits first.
      synchronized (this) {
         mDirtyFlags = 0;
      }
   }


   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
                  mDirtyFlags = 0x1L;
      }
      requestRebind();
   }
}
