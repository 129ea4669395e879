/*
 * Lets a TwoButtonDialog's owner hear a cancel via onCancel on the material dialog it holds; a
 * plain dismiss() does not count as a cancel.
 */
package helpers

import com.afollestad.materialdialogs.callbacks.onCancel
import dialogs.TwoButtonDialog

/** Runs [callback] when the dialog is cancelled (back or a tap outside it). */
fun TwoButtonDialog.setCancelListener(callback: () -> Unit) {
    dialog.onCancel { callback() }
}
