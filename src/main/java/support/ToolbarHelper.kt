package support

import androidx.appcompat.widget.Toolbar
import app.library.support.setupToolbar

/** Toolbar set-up of the list screens. */
object ToolbarHelper {
    /** The up arrow where the toolbar has no navigation icon yet (its click is set by the screen). */
    @JvmStatic
    fun setUpToolbar(toolbar: Toolbar) = toolbar.setupToolbar()
}
