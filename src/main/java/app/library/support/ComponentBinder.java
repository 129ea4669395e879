/*
 * Static binding adapters for visibility, taken from an explicit flag or from a display state, for
 * Glide image loading and for format icons.
 */
package app.library.support;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.library.DisplayItem;
import app.library.ShelvesInfoEvent;
import app.strings2.MediaCategory;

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
        // An explicit flag wins; without one, only a ShelvesInfoEvent state shows the view, so
        // loading, empty or null states hide it as GONE.
        boolean show = visible != null ? visible : state instanceof ShelvesInfoEvent;
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Loads the image at {@code url} into the view. */
    public static void loadImage(ImageView view, String url) {
        // Glide ties the request to the view, so a later load into the same view replaces this
        // one.
        Glide.with(view).load(url).into(view);
    }

    /** Shows the format's icon; no format leaves the view as it is. */
    public static void bindFormatIcon(ImageView view, MediaCategory format, Context context) {
        if (format != null) {
            // The resource comes from getMaterialIconRes for the category and is resolved through
            // the given context, so it follows that context's theme.
            view.setImageDrawable(context.getDrawable(ViewUtilsKt.getMaterialIconRes(format)));
        }
    }
}
