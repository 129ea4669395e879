/*
 * Keeps a toolbar's content clear of the status bar by padding its top each time window insets are
 * applied.
 */
package utils

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Pads the toolbar's top by the status bar's height, so its content stays below it. */
fun Toolbar.applyInsets() {
    // Captured once, so repeated inset passes add to the original padding instead of stacking.
    val top = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        view.setPadding(view.paddingLeft, top + bars.top, view.paddingRight, view.paddingBottom)
        insets
    }
}
