/*
 * Lets a MessageDialog's owner hear its dismissal by wrapping the callback in onDismiss on the
 * material dialog it holds.
 */
package helpers

import com.afollestad.materialdialogs.callbacks.onDismiss
import dialog.MessageDialog

/** Runs [callback] when the prepared dialog is dismissed (by a button, back or dismiss()). */
fun MessageDialog.addDialogCallback(callback: () -> Unit) {
    dialog.onDismiss { callback() }
}
