/*
 * Wraps one MaterialDialog that is built when the wrapper is constructed. Callers set the title,
 * message and buttons, then show the dialog and dismiss it when done.
 */
package app.fontscale

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

/** The app's confirmation dialog: a title, a message, and a positive and a negative action. */
class FontTarget(@JvmField val context: Context) {
    private val dialog = MaterialDialog(context)

    fun setTitleText(title: String) {
        dialog.title(text = title)
    }

    fun setMessageText(message: CharSequence) {
        dialog.message(text = message)
    }

    /** [style] is the button's emphasis (1: the primary action). */
    @JvmOverloads
    fun setPositiveAction(text: String, action: (FontTarget) -> Any?, style: Int = 0) {
        // The callback receives this wrapper so it can dismiss the dialog, and its return value is
        // discarded.
        dialog.positiveButton(text = text) { action(this) }
    }

    fun setNegativeAction(text: String, action: (FontTarget) -> Any?) {
        dialog.negativeButton(text = text) { action(this) }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
