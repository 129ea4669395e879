package app.library.support;

import android.content.Context;

import com.google.android.material.button.MaterialButton;

/**
 * Format and style related utility functions for views.
 */
public abstract class ViewStyleUtils {
    public static final int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the dimension is not found. In that case the height stays
        // 0.
        int h = 0, id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) h = context.getResources().getDimensionPixelSize(id);
        return h;
    }

    /**
     * Sets the colors for the button's background and text, and adjusts the stroke width.
     * <p>
     * If [count] > 0 the button gets the selected background color and no stroke.
     * Otherwise the background is transparent, the text color depends on [isOutline]
     * and the button gets a stroke.
     *
     * @param count The count parameter determines the style.
     * @param isOutline A boolean indicating whether the button has an outline (used when [count] <= 0).
     */
    public static final void applyButtonStyle(
            MaterialButton button, int count,
            boolean isOutline
    ) {
        // A count above zero selects the filled style with no stroke. Zero or a negative count
        // selects a transparent background with a stroke.
        int backgroundColor = count > 0 ? 2131099705 : android.R.color.transparent;
        button.setBackgroundColor(button.getContext().getColor(backgroundColor));
        int textColor;
        // The outline text color applies only when count is at most zero and isOutline is set.
        // Every other case uses the same text color.
        if (count <= 0 && isOutline) {
            textColor = 2131099704;
        } else {
            textColor = 2131099712;
        }
        button.setTextColor(button.getContext().getColor(textColor));
        int strokeWidth = count > 0 ? 0 : button.getResources().getDimensionPixelOffset(
                2131165289);
        button.setStrokeWidth(strokeWidth);
    }

    /**
     * Enables the button when [enabled] is > 0 and sets its background color and stroke width to match.
     *
     * @param enabled The count that decides the enabled state of the button.
     */
    public static final void applyEnabledState(
            MaterialButton button, int enabled
    ) {
        // The color and stroke below read isEnabled after it is set here, so this line must stay
        // first. Enabled buttons are transparent with a stroke, and disabled buttons are filled
        // with no stroke.
        button.setEnabled(enabled > 0);
        button.setBackgroundColor(button.getContext().getColor(
                button.isEnabled()
                        ? android.R.color.transparent : 2131099711));
        button.setStrokeWidth(
                button.isEnabled() ?
                        button.getResources().getDimensionPixelOffset(
                                2131165289) : 0);
    }
}
