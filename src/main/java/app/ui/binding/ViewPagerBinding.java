/*
 * Binds a DisplayItem held by the parent binding into a FrameLayout root, which contains a
 * ViewPager2 found by id. The constructor maps the two views, clears the root's tag and
 * invalidates. executeBindings then passes the item and the container to
 * FlexBindingAdapters.bindDisplayItem whenever bit 0 or bit 3 is set.
 */
package app.ui.binding;

public final class ViewPagerBinding extends PagerViewBinding {

   public static final android.util.SparseIntArray VIEWS_WITH_IDS;
   static {
      VIEWS_WITH_IDS = new android.util.SparseIntArray();
      VIEWS_WITH_IDS.put((int) 2131362330, 1);

   }
   /**
    * Every bit starts set, but the constructor's closing invalidateAll replaces this with 0x8.
    */
   public long mDirtyFlags = -1L;
   public final android.widget.FrameLayout container;
   public ViewPagerBinding(android.view.View root) {
      this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, VIEWS_WITH_IDS));
   }

   // the views are looked up once and shared by the super constructor and the fields
   private ViewPagerBinding(android.view.View root, Object[] bindings) {
      super(null, root, ((androidx.viewpager2.widget.ViewPager2) bindings[1]));
      container =  ((android.widget.FrameLayout) bindings[0]);
      container.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      app.library.DisplayItem viewModel = this.viewModel;
      // Mask 0x9 covers bits 0 and 3. invalidateAll's 0x8 gives 0x8 & 0x9 = 0x8, so every full
      // rebind reaches the adapter, even when the item is null.
      if ((dirtyFlags & 0x9) != 0) {

         app.library.support.FlexBindingAdapters.bindDisplayItem(container, viewModel);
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
                  mDirtyFlags = 0x8L;
      }
      requestRebind();
   }
}
