/*
 * Static binding adapters that set visibility from the runtime type of a DisplayItem state.
 * DisplayLoading shows the shimmer placeholder and the progress view. ShelvesInfoEvent shows the
 * content. Each adapter tests its own type independently, and a null state fails every instanceof
 * test, so it hides all three.
 */
package app.library.support;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.library.DisplayItem;
import app.library.DisplayLoading;
import app.library.ShelvesInfoEvent;

/**
 * Binding adapters that show a layout's parts for the display state of its view model.
 */
public final class FlexBindingAdapters {
    /**
     * Not instantiable; all the adapters are static.
     */
    private FlexBindingAdapters() {
    }

    /** A loading placeholder: shown and shimmering while loading, gone otherwise. */
    public static void bindShimmer(ShimmerFrameLayout view, DisplayItem<?> state) {
        // Any state that isn't DisplayLoading, null included, takes the hiding branch.
        if (state instanceof DisplayLoading) {
            view.setVisibility(View.VISIBLE);
            // Starts the shimmer animation on the placeholder now that it is shown.
            view.startShimmer();
        } else {
            // Stops the animation as well as hiding the view, so it doesn't keep running while the
            // view is gone.
            view.stopShimmer();
            view.setVisibility(View.GONE);
        }
    }

    /** Content: shown only once there is a value to show. */
    public static void bindDisplayItem(View view, DisplayItem<?> state) {
        // Only ShelvesInfoEvent counts as content; loading, other states and null hide the view.
        view.setVisibility(state instanceof ShelvesInfoEvent ? View.VISIBLE : View.GONE);
    }

    /** A progress view: shown only while loading. */
    public static void bindState(View view, DisplayItem<?> state) {
        // Shown only for DisplayLoading, the same test bindShimmer uses.
        view.setVisibility(state instanceof DisplayLoading ? View.VISIBLE : View.GONE);
    }
}
