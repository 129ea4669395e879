/*
 * Binds a branch row. inflate inflates item_branch_location without attaching it, and the private
 * constructor looks up each child by id from the root, which must be a ConstraintLayout.
 */
package items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selsanex.R;

/**
 * View binding of a branch row of the location lists (layout item_branch_location): its number,
 * name, address and actions button.
 */
public final class LocationItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout itemLayout;
    public final TextView positionText;
    public final TextView nameText;
    public final TextView addressText;
    public final ImageButton actionButton;

    private LocationItemBinding(ConstraintLayout root) {
        this.root = root;
        // itemLayout is the very same view as root, so both names reach one object.
        this.itemLayout = root;
        // findViewById yields null for an id the layout lacks, and that null stays in the field.
        this.positionText = root.findViewById(R.id.position_text);
        this.nameText = root.findViewById(R.id.name_text);
        this.addressText = root.findViewById(R.id.address_text);
        this.actionButton = root.findViewById(R.id.action_button);
    }

    /** A row for the list [parent], not attached to it. */
    public static LocationItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new LocationItemBinding((ConstraintLayout) inflater.inflate(R.layout.item_branch_location, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
