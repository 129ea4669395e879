/*
 * Keeps one MaterialDialog in a lateinit field. isShowing checks that the field is initialized
 * before asking, so it is safe to call at any time. The setters, show and dismiss throw if
 * initialize has not run.
 */
package dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

/** The RFID checkout's retry prompt (the app's Material dialog): [initialize] builds it, the texts and button are set before [show]. */
class TwoButtonDialog(private val context: Context) {
    lateinit var dialog: MaterialDialog

    /** Builds the dialog; call once before the other members. */
    fun initialize() {
        // Each call builds a new dialog. One that is already showing is no longer reachable
        // through this object, so dismiss will not close it.
        dialog = MaterialDialog(context)
    }

    /** True while the dialog is on screen. */
    val isShowing: Boolean get() = ::dialog.isInitialized && dialog.isShowing

    /** Sets the title. */
    fun setTitleText(title: String?) {
        dialog.title(text = title)
    }

    /** Sets the message. */
    fun setMessageText(message: CharSequence) {
        dialog.message(text = message)
    }

    /** Sets the positive button's text and what its click runs. */
    fun setPositiveButton(text: String?, onClick: () -> Unit) {
        dialog.positiveButton(text = text) { onClick() }
    }

    /** Shows the dialog. */
    fun show() = dialog.show()

    /** Closes the dialog. */
    fun dismiss() = dialog.dismiss()
}
