/*
 * Tints a menu item's icon through MenuItemCompat rather than the framework MenuItem call.
 */
package utils

import android.content.res.ColorStateList
import android.view.MenuItem
import androidx.core.view.MenuItemCompat

/** Tints the item's icon with [tint] (null: the icon's own colours). */
fun MenuItem.applyIconTint(tint: ColorStateList?) {
    MenuItemCompat.setIconTintList(this, tint)
}
