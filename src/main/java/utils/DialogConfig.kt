/*
 * Stretches a dialog fragment's window to fill the screen; a missing dialog or window is skipped.
 */
package utils

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Lets the dialog's window fill the screen. */
fun DialogFragment.configureDialog() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
