/*
 * Holds the two views of one library row, supplied by the caller. As a ViewBinding it hands back
 * the LinearLayout as the root to be added to a parent.
 */
package app.switcher;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of the app switcher's library row (layout item_app_switcher_dialog): the row and its text. */
public final class AppSwitcherRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView text;

    public AppSwitcherRowBinding(LinearLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    /**
     * Returns the same LinearLayout that was passed to the constructor.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
