/*
 * Holds a home link row whose root is itself the clickable button. root and linkButton are the
 * same object, and getRoot narrows its return type to LinearLayoutButton.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;

/** View binding of a home custom-link row: the row, which is its own button, and the link's title. */
public final class LinkItemBinding implements ViewBinding {
    public final LinearLayoutButton root;
    public final LinearLayoutButton linkButton;
    public final TextView titleView;

    public LinkItemBinding(LinearLayoutButton root, TextView titleView) {
        this.root = root;
        // Same reference as root, exposed under the button's name.
        this.linkButton = root;
        this.titleView = titleView;
    }

    @Override
    public LinearLayoutButton getRoot() {
        return root;
    }
}
