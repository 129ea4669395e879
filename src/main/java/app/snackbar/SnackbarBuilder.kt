package app.snackbar

import android.view.View
import app.navigation.NavControllerFinder2
import app.ui.webview.StatusLevel
import com.google.android.material.snackbar.Snackbar

/** The app's snackbar, as the My Shelves observer builds it: made on a view, then given its message. */
object SnackbarBuilder {
    /** A long snackbar on [view], its text still empty. */
    @JvmStatic
    fun make(view: View): Snackbar = NavControllerFinder2.createSnackbar(view)

    /** Sets [message] on [snackbar], coloured by [level]. */
    @JvmStatic
    fun setMessage(snackbar: Snackbar, message: String?, level: StatusLevel) = NavControllerFinder2.applyMessage(snackbar, message, level)
}
