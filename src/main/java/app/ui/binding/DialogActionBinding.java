/*
 * Binds a dialog row's title, subtitle, action text and optional button tint to the view model
 * held by the parent binding. invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits, reads the four values once and writes them to
 * the views. Nothing here observes the view model's values, so new values reach the views only
 * after a bit is set again.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DialogActionBinding extends ButtonTextBinding2 {

   public static final android.util.SparseIntArray VIEWS_WITH_IDS;
   static {
      VIEWS_WITH_IDS = new android.util.SparseIntArray();
      VIEWS_WITH_IDS.put((int) 2131362680, 4);
      VIEWS_WITH_IDS.put((int) 2131362135, 5);

   }
   public long mDirtyFlags;

   public DialogActionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
                              com.google.android.material.button.MaterialButton actionButton,
                              android.widget.TextView subtitleView, android.widget.TextView titleView) {
      super(bindingComponent, root, actionButton, subtitleView, titleView);
   }
   /**
    * Inflates dialog_action through DataBindingUtil; attachToRoot decides whether the new view is
    * added to root.
    */
   public static DialogActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.selsanex.R.layout.dialog_action, root, attachToRoot);
   }
   @Override
   public final boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      // Copying and then clearing under the lock means an invalidation that arrives during the
      // pass stays set for the next pass.
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      app.feedback2.AnalyticsController viewModel = this.viewModel;
      Integer viewModelTintvalue = null;
      String viewModelTitleText = null;
      String viewModelSubtitleText = null;
      String viewModelActionText = null;
      // invalidateAll's 0x2 gives 0x2 & 0x3 = 0x2, so a full invalidation rewrites every view.
      // With a null view model all four values stay null and the three texts are set to null.
      if ((dirtyFlags & 0x3) != 0) {
         if (viewModel != null) {
            // read viewModel.tint
            viewModelTintvalue = (Integer) viewModel.getTint().getValue();
            // read viewModel.title
            viewModelTitleText = (String) viewModel.getTitle().getValue();
            // read viewModel.subtitle
            viewModelSubtitleText = (String) viewModel.getSubtitle().getValue();
            // read viewModel.action
            viewModelActionText = (String) viewModel.getAction().getValue();
         }
      }
      if ((dirtyFlags & 0x3) != 0) {

         TextViewBindingAdapter.setText(this.actionButton, viewModelActionText);
         TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleText);
         TextViewBindingAdapter.setText(this.titleView, viewModelTitleText);
         if(androidx.databinding.ViewDataBinding.SDK_INT >= 21 && viewModelTintvalue != null) {
            // ColorStateList.valueOf takes an int, so a null tint is unboxed and throws a
            // NullPointerException; a null tint leaves the button's own tint.
            actionButton.setBackgroundTintList(android.content.res.ColorStateList.valueOf(viewModelTintvalue));
         }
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
                  // Overwrites any pending bits with 0x2, which is enough because every view is
                  // written under the same 0x3 mask.
                  mDirtyFlags = 0x2L;
      }
      requestRebind();
   }
}
