/*
 * Static one-line wrappers that forward their arguments unchanged to platform calls on
 * WindowInsets.Builder, RenderNode and View; each of these calls needs API level 29 or later.
 */
package app.holder;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsCompat {
    public static WindowInsets.Builder newInsetsBuilder(WindowInsets source) {
        return new WindowInsets.Builder(source);
    }
    public static RenderNode createRenderNode() {
        // The name is only a debugging label for the node.
        return new RenderNode("Compose");
    }
    public static boolean enableOverlappingRendering(RenderNode node) {
        // Returns true only when the value changed, so a second call gives false.
        return node.setHasOverlappingRendering(true);
    }
    /**
     * Moves both edges by the same number of pixels, shifting the node without resizing it; a
     * negative offset moves it up.
     */
    public static void offsetTopAndBottom(RenderNode node, int offset) {
        node.offsetTopAndBottom(offset);
    }
    public static void offsetLeftAndRight(RenderNode node, int offset) {
        node.offsetLeftAndRight(offset);
    }
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets value) {
        builder.setSystemGestureInsets(value);
    }
    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets value) {
        builder.setMandatorySystemGestureInsets(value);
    }
    public static void setTappableInsets(WindowInsets.Builder builder, Insets value) {
        builder.setTappableElementInsets(value);
    }
    public static void setSystemInsets(WindowInsets.Builder builder, Insets value) {
        builder.setSystemWindowInsets(value);
    }
    public static void setStableInsets(WindowInsets.Builder builder, Insets value) {
        builder.setStableInsets(value);
    }
}
