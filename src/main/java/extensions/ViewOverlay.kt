/*
 * Flashes a half-transparent white layer over a view and removes it later through the view's
 * message queue.
 */
package extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

/**
 * Lays a translucent white layer over the view's bounds (its [View.getOverlay]) and takes it away
 * again after [durationMillis].
 */
fun View.showOverlay(durationMillis: Long) {
    val layer = ColorDrawable(Color.argb(128, 255, 255, 255))
    // The size is taken at call time, so a view that has not been laid out gets an empty layer.
    layer.setBounds(0, 0, width, height)
    overlay.add(layer)
    postDelayed({ overlay.remove(layer) }, durationMillis)
}
