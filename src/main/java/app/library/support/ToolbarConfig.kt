/*
 * Pads a toolbar's top by the status bar inset so its content sits below the bar when the screen
 * draws under it.
 */
package app.library.support

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Toolbar set-up shared by the screens that draw under the status bar. */
object ToolbarConfig {
    /** Pads the toolbar's top by the status bar's height, so its content stays below it. */
    @JvmStatic
    fun configureToolbar(toolbar: Toolbar) {
        // The layout's top padding is captured once, so each inset pass adds to the original
        // rather than to padding already raised. For example, 8 px plus a 24 px bar gives 32 px
        // every time.
        val top = toolbar.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingLeft, top + bars.top, view.paddingRight, view.paddingBottom)
            // Returned unconsumed so other views still receive the insets.
            insets
        }
    }
}
