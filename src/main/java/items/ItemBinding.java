/*
 * Binds the dashboard item layout by hand. inflate finds the image and title by id and refuses a
 * layout that lacks either. It then wraps the inflated root, which must itself be a
 * LinearLayoutButton.
 */
package items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsanex.R;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

/** View binding of a dashboard item (layout item_): the row, which is its own button, its image and title. */
public final class ItemBinding implements ViewBinding {
    public final LinearLayoutButton root;
    public final ImageView imageView;
    public final TextView titleView;

    public ItemBinding(LinearLayoutButton root, ImageView imageView, TextView titleView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /** Inflates layout item_ under [parent] without attaching it. */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with the parent so it gets the parent's layout params, but not attached, so the
        // list adds the view itself.
        View view = inflater.inflate(R.layout.item_, parent, false);
        ImageView image = ViewBindings.findChildViewById(view, R.id.item_image);
        TextView title = ViewBindings.findChildViewById(view, R.id.item_title);
        // Both views are looked up first, and the error names the image if it is missing,
        // otherwise the title; a layout without item_title fails with that id's resource name.
        if (image == null || title == null) {
            int missingId = image == null ? R.id.item_image : R.id.item_title;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // The root is cast, so a layout whose root is another view type throws ClassCastException
        // here.
        return new ItemBinding((LinearLayoutButton) view, image, title);
    }

    @NonNull
    @Override
    public LinearLayoutButton getRoot() {
        return root;
    }
}
