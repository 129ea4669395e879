package app.library.support

import android.view.MenuItem

/** Helpers for toolbar menu items. */
object MenuItemUtils {
    /** Sets [item]'s title, and its content description to the same text. */
    @JvmStatic
    fun updateTitle(item: MenuItem?, title: String?) {
        item ?: return
        item.title = title
        item.contentDescription = title
    }
}
