/*
 * Copies the text into a SpannableString, keeping any spans it already carries. A null title is
 * passed through as null.
 */
package extensions

import android.text.SpannableString
import android.view.MenuItem

/** Sets the item's title as a spannable, so the overflow menu shows it as given. */
fun MenuItem.setTitleSpannable(title: CharSequence?) {
    setTitle(title?.let { SpannableString(it) })
}
