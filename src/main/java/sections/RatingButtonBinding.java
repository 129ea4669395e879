/*
 * Binding for a rate button: bind finds the label inside an already inflated button and wraps both
 * views, failing at once when the label is missing.
 */
package sections;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsanex.R;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;

/** View binding of a title's rate button: the button and its label. */
public final class RatingButtonBinding implements ViewBinding {
    public final FrameLayoutButton root;
    public final TextView label;

    public RatingButtonBinding(FrameLayoutButton root, TextView label) {
        this.root = root;
        this.label = label;
    }

    /** The binding of an already inflated rate button. */
    public static RatingButtonBinding bind(View view) {
        TextView label = ViewBindings.findChildViewById(view, R.id.rating_label);
        if (label == null) {
            // The message names the missing id's resource, so a wrong layout is found at bind time
            // rather than as a later null.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rating_label)));
        }
        // The passed view itself must be the button; any other type throws ClassCastException.
        return new RatingButtonBinding((FrameLayoutButton) view, label);
    }

    @NonNull
    @Override
    public FrameLayoutButton getRoot() {
        return root;
    }
}
