/*
 * Holds the views of a title card with a rating in mutable fields; there is no constructor or bind
 * method here, so every field starts null until its creator assigns it.
 */
package sections;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;

/**
 * View binding of a dashboard title with its rating (layout item_overview): the card as its
 * button, cover, title, subtitle, the patron's rating bar, the rate button and the shelf button.
 */
public final class SectionBinding implements ViewBinding {
    public FrameLayoutButton rootView;
    public ConstraintLayout buttonBar;
    public MaterialButton bookshelf;
    public TextView bookshelfLabel;
    public ImageView image;
    public ImageView more;
    public FrameLayoutButton itemButton;
    /**
     * The rate button keeps its own nested binding rather than a bare view.
     */
    public RatingButtonBinding rating;
    public FrameLayout subtitle;
    public TextView title;
    public AppCompatRatingBar userRating;

    @NonNull
    @Override
    public FrameLayoutButton getRoot() {
        // Returns whatever rootView holds, so it must be assigned before the binding is used as a
        // ViewBinding.
        return rootView;
    }
}
