/*
 * Static MenuItem helpers for Java callers. They set titles and accessibility descriptions on a
 * toolbar item or its action view.
 */
package app.library.support

import android.view.MenuItem
import androidx.core.view.MenuItemCompat

/** Menu item helpers the screens' toolbars call. */
object MenuItemUtils {
    /** Sets the item's accessibility description (null: its title is read). */
    @JvmStatic
    fun setContentDescription(item: MenuItem, description: CharSequence?) {
        // Goes through MenuItemCompat rather than the item's own setter.
        MenuItemCompat.setContentDescription(item, description)
    }

    /** Sets the item's title, which is also what screen readers say for it. */
    @JvmStatic
    fun setMenuItemTitle(item: MenuItem, title: CharSequence?) {
        // Assigns the title alone; the content description is left as it was.
        item.title = title
    }

    /** Sets [item]'s title, and its content description to the same text. */
    @JvmStatic
    fun updateTitle(item: MenuItem?, title: String?) {
        // A null item is ignored.
        item ?: return
        item.title = title
        // Keeps the spoken text equal to the shown title; a null title clears both.
        item.contentDescription = title
    }

    /** Gives [item]'s action view the item's accessibility description: [description], or the item's title when null. */
    @JvmStatic
    fun setUpActionView(item: MenuItem, description: CharSequence?) {
        // Items without an action view are left alone. The fallback copies the title as it is now,
        // so a later title change doesn't reach the action view.
        item.actionView?.contentDescription = description ?: item.title
    }
}
