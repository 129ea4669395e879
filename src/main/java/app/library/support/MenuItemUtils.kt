package app.library.support

import android.view.MenuItem
import androidx.core.view.MenuItemCompat

/** Menu item helpers. */
object MenuItemUtils {
    /** Sets the item's accessibility description (null: its title is read). */
    @JvmStatic
    fun setContentDescription(item: MenuItem, description: CharSequence?) {
        MenuItemCompat.setContentDescription(item, description)
    }
}
