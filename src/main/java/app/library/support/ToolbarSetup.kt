/*
 * Helpers for a screen's chrome: a default up arrow on a toolbar, and dismissing a dialog fragment
 * on the back key.
 */
package app.library.support

import android.view.KeyEvent
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

/** A screen's toolbar: the up arrow where it has no navigation icon yet (its click is set by the screen). */
fun Toolbar.setupToolbar() {
    // An icon already set, in the layout or by the screen, is kept.
    if (navigationIcon == null) setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
}

/** The dialog goes away on the back key. */
fun DialogFragment.dismissDialogOnBack() {
    // Does nothing when the dialog doesn't exist yet.
    dialog?.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismiss()
            true
        } else false
    }
}
