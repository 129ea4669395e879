/*
 * Gives a toolbar's navigation button a spoken description from the app's string resources.
 */
package app.library.support

import androidx.appcompat.widget.Toolbar
import com.selsanex.R

/** Toolbar helpers the screens call. */
object ToolbarUtils {
    /** Gives the toolbar's navigation button the app's spoken description ("navigate up"). */
    @JvmStatic
    fun setup(toolbar: Toolbar) {
        // Read through the toolbar's own context, so the string follows that context's locale and
        // configuration.
        toolbar.navigationContentDescription = toolbar.context.getString(R.string.nav_app_bar_navigate_up_description)
    }
}
