/*
 * The dialog exists only after prepare, because every other method uses the lateinit field.
 * Calling them earlier throws UninitializedPropertyAccessException. Calling prepare again replaces
 * the dialog, and later calls then act on the new one.
 */
package dialog

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

/** A message dialog (the app's Material dialog): [prepare] builds it, then a title, message and positive button are set before [show]. */
class MessageDialog(private val context: Context) {
    lateinit var dialog: MaterialDialog

    fun prepare() {
        dialog = MaterialDialog(context)
    }

    fun title(text: String?) {
        dialog.title(text = text)
    }

    fun message(text: CharSequence) {
        dialog.message(text = text)
    }

    fun positiveButton(click: () -> Unit) {
        // The caller's callback is wrapped, so it runs without receiving the dialog that
        // MaterialDialog passes to its click handlers.
        dialog.positiveButton(click = { click() })
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
