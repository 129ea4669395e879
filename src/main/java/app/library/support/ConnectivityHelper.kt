/*
 * Stateless helpers that screens call with a Context: two dialog builders, screen-size and
 * font-scale checks, opening a link, hiding the keyboard, and network and permission checks.
 * showErrorDialog reuses showMessageDialog with its callback as the dismiss action, and
 * hasLocationPermission goes through hasPermission, which defers to ContextHelper. isConnected is
 * false when there is no service or no active network. dpToPx uses the system display density, not
 * the context's: 16dp at density 2.75 is 44px, truncated toward zero. isIconOnly needs a font
 * scale of 1.5 or more, while hasLargeFont needs anything above 1, with a null context counting as
 * 1.
 */
package app.library.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dialog.DialogMessage
import app.fontscale.FontTarget
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss

/** The screens' dialog helpers and the device's connectivity. */
object ConnectivityHelper {

    /**
     * Shows [dialogMessage] in a dialog: its title when it has one, the description, and a button
     * for each action text it has, which runs the matching click callback.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(
        context: Context,
        dialogMessage: DialogMessage,
        dismissAction: Function1<MaterialDialog, Any?>? = null,
        positiveAction: Function1<MaterialDialog, Any?>? = null,
        negativeAction: Function1<MaterialDialog, Any?>? = null
    ) {
        // MaterialDialog's show applies this block, then displays the dialog.
        MaterialDialog(context).show {
            // Without a title only the message shows; the description is set every time.
            dialogMessage.title?.let { title(text = it) }
            message(text = dialogMessage.description)
            // A button appears only when its text exists; a given callback is wrapped to return
            // Unit as the dialog library expects, and a null one adds no extra action to the
            // button.
            dialogMessage.positiveActionText?.let { positiveButton(text = it, click = positiveAction?.let { action -> { dialog: MaterialDialog -> action(dialog); Unit } }) }
            dialogMessage.negativeActionText?.let { negativeButton(text = it, click = negativeAction?.let { action -> { dialog: MaterialDialog -> action(dialog); Unit } }) }
            // onDismiss fires however the dialog closes, after a button too, so the dismiss action
            // can run after a positive or negative one.
            dismissAction?.let { action -> onDismiss { action(it) } }
        }
    }

    /**
     * Asks to confirm [message] in the app's confirmation dialog: [positiveAction] and
     * [negativeAction] get the dialog; the buttons read the app's confirm and cancel texts.
     */
    @JvmStatic
    fun showConfirmationDialog(
        context: Context,
        message: String?,
        title: String?,
        positiveAction: (FontTarget) -> Any?,
        negativeAction: (FontTarget) -> Any?
    ) {
        val dialog = FontTarget(context)
        title?.let { dialog.setTitleText(it) }
        // A null message becomes empty text, so the dialog always has a message.
        dialog.setMessageText(message ?: "")
        // The button texts are the platform's own OK and Cancel strings, so they follow the device
        // language.
        dialog.setPositiveAction(context.getString(android.R.string.ok), positiveAction, 1)
        dialog.setNegativeAction(context.getString(android.R.string.cancel), negativeAction)
        dialog.show()
    }

    /** True on large screens (600dp and wider), where a form shows as a dialog rather than a sheet. */
    @JvmStatic
    fun shouldShowAsDialog(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** Opens [url] outside the app (the browser). */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // If no installed app can view the URI, startActivity throws ActivityNotFoundException to
        // the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Hides the soft keyboard of [view]'s window. */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        // A missing service makes this do nothing; flag 0 asks for no extra hide conditions.
        context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** True when the active network is connected. */
    @JvmStatic
    fun isConnected(context: Context): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true

    /** [dp] in pixels of this device's screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

    /** True when the text is scaled so large (1.5 or more) that buttons show their icon alone. */
    @JvmStatic
    fun isIconOnly(context: Context): Boolean = context.resources.configuration.fontScale >= 1.5f

    /** Whether the app holds [permission]. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = ContextHelper.hasPermission(context, permission)
    /** True when the user has the system's text scaled up from its normal size. */
    @JvmStatic
    fun hasLargeFont(context: Context?): Boolean = (context?.resources?.configuration?.fontScale ?: 1f) > 1f

    /** Whether the app holds a location permission, fine or coarse. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
            hasPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Shows [dialogMessage] in the message dialog; [onDismiss] runs when it closes. */
    @JvmStatic
    fun showErrorDialog(context: Context, dialogMessage: DialogMessage, onDismiss: () -> Any?) {
        // The dismiss wrapper ignores the dialog and calls onDismiss, and no button callbacks are
        // passed, so the buttons only close the dialog.
        showMessageDialog(context, dialogMessage, { onDismiss() })
    }
}
