package utils

import androidx.appcompat.widget.Toolbar

/** Toolbar helpers the screens call. */
object ToolbarUtils {
    /** Pads the toolbar's top by the status bar's height, so its content stays below it. */
    @JvmStatic
    fun setUpToolbar(toolbar: Toolbar) = toolbar.applyInsets()
}
