/*
 * Gives a MaterialButton the AppCompat clear icon only when it has no icon, so an icon set earlier
 * is kept.
 */
package app.library.support

import com.google.android.material.button.MaterialButton

/** A sheet's action button, which closes it: the close icon where it shows no icon yet (its click is set by the screen). */
fun MaterialButton.setupActionView() {
    if (icon == null) setIconResource(androidx.appcompat.R.drawable.abc_ic_clear_material)
}
