/*
 * Inflates a layout whose root is a LinearLayout holding a RecyclerView with id list, and returns
 * both views. The view is inflated against parent without being attached to it.
 */
package app.ui.binding;

import com.selsanex.R;

public final class ItemListBinding {

   public final androidx.recyclerview.widget.RecyclerView list;
   public final android.widget.LinearLayout root;
   public ItemListBinding(android.widget.LinearLayout root, androidx.recyclerview.widget.RecyclerView list) {
      this.root = root;
      this.list = list;
   }

   public static ItemListBinding inflate(
      android.view.LayoutInflater inflater,
      android.view.ViewGroup parent
      ) {

      final android.view.View root = inflater.inflate(2131558451, parent, false);
      final int id;
      final android.view.View view;
      // Field bindings.
      id = R.id.list;
      view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      // A missing list view fails at once with the resource name of the absent id, rather than
      // producing a binding with a null list.
      if (view == null) {
         final String msg = root.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(msg));
      }
      return new ItemListBinding((android.widget.LinearLayout) root, (androidx.recyclerview.widget.RecyclerView) view);
   }

}
