/*
 * Holds a RecyclerView, a toolbar and a LicensesViewModel variable for a list screen. The
 * constructor reserves no observed fields and stores the two views.
 */
package app.ui.binding;

public abstract class ToolbarListBindingBase extends androidx.databinding.ViewDataBinding {
   // views
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public final androidx.appcompat.widget.Toolbar toolbar;
   // variables
    public feedback.LicensesViewModel viewModel;

   // Static variables.
   public static final int DEFAULT_INDEX = 0;

   // constructor
   public ToolbarListBindingBase(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.appcompat.widget.Toolbar toolbar) {
      super(bindingComponent, root, 0);
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

}
