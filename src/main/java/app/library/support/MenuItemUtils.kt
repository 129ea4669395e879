package app.library.support

import android.view.MenuItem

/** Helpers for toolbar menu items. */
object MenuItemUtils {
    /** Sets the item's title, which is also what screen readers say for it. */
    @JvmStatic
    fun setMenuItemTitle(item: MenuItem, title: CharSequence?) {
        item.title = title
    }
}
