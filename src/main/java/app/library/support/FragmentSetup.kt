/*
 * Top-level helpers for dialog screens: configureFragment applies the blank title and back-key
 * dismissal, and createWindowInsetsHelper wraps a view in a WindowInsetsHelper.
 */
package app.library.support

import androidx.fragment.app.DialogFragment

/** A full-screen dialog screen's set-up once its view exists: the blank dialog title, and back closes it. */
fun configureFragment(fragment: DialogFragment) {
    // Both steps act on the fragment's dialog. dismissDialogOnBack does nothing while the dialog
    // is null, so this must run after the dialog exists.
    fragment.blankDialogTitle()
    fragment.dismissDialogOnBack()
}

/** Pads this view by the system bars' insets (see [app.ui.identity.WindowInsetsHelper]). */
fun android.view.View.createWindowInsetsHelper() = app.ui.identity.WindowInsetsHelper(this)
