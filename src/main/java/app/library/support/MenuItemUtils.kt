package app.library.support

import android.view.MenuItem
import androidx.core.view.MenuItemCompat

/** Menu item helpers the screens' toolbars call. */
object MenuItemUtils {
    /** Sets the text screen readers announce for [item]. */
    @JvmStatic
    fun setContentDescription(item: MenuItem, description: CharSequence?) {
        MenuItemCompat.setContentDescription(item, description)
    }
}
