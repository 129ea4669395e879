package app.library.support;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.library.DisplayItem;
import app.library.ShelvesInfoEvent;

/**
 * Binding adapters for a layout's components: visibility and images.
 */
public final class ComponentBinder {
    private ComponentBinder() {
    }

    /**
     * Shows the view when {@code visible} says so; without it, when the display state holds a
     * value.
     */
    public static void bindVisibility(View view, Boolean visible, DisplayItem<?> state) {
        boolean show = visible != null ? visible : state instanceof ShelvesInfoEvent;
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Loads the image at {@code url} into the view. */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
