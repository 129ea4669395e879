/*
 * Holds the views of an account row as fields, taken ready-made from the caller; getRoot hands
 * back the root so the row can be attached wherever a ViewBinding is expected.
 */
package rows;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;

/**
 * View binding of a dashboard account row (layout item_account): the row as its button, the
 * delete button, the drag handle, the image and the two lines of text.
 */
public final class RowHolder implements ViewBinding {
    public final LinearLayoutButton root;
    public final LinearLayoutButton rowButton;
    public final ImageView delete;
    public final RelativeLayout dragHandle;
    public final ImageView image;
    public final TextView secondary;
    public final TextView title;

    /**
     * Looks nothing up and checks nothing, so the caller must pass views from one inflated row.
     */
    public RowHolder(LinearLayoutButton root, LinearLayoutButton rowButton, ImageView delete, RelativeLayout dragHandle, ImageView image, TextView secondary, TextView title) {
        this.root = root;
        this.rowButton = rowButton;
        this.delete = delete;
        this.dragHandle = dragHandle;
        this.image = image;
        this.secondary = secondary;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayoutButton getRoot() {
        // Narrows ViewBinding's View return to the button type.
        return root;
    }
}
