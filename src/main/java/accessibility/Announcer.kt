/*
 * Maps each checkout toast message to one haptic constant and plays it on the decor view of the
 * activity's window.
 */
package accessibility

import android.app.Activity
import android.content.Context
import android.view.HapticFeedbackConstants
import app.checkout3.ToastMessage

/**
 * Gives the patron the device's feedback for a checkout result or an opened sheet: a haptic
 * confirm, reject or click on the activity's window (no permission needed).
 */
object Announcer {
    @JvmStatic
    fun announce(message: ToastMessage, context: Context) {
        // A context that is not an Activity, or an activity with no window, gives no feedback at
        // all.
        val view = (context as? Activity)?.window?.decorView ?: return
        // Because the when is used as a value it must cover every ToastMessage, so a new message
        // fails to compile until it is given a constant here.
        view.performHapticFeedback(
            when (message) {
                ToastMessage.CHECKOUT_SUCCESS -> HapticFeedbackConstants.CONFIRM
                ToastMessage.CHECKOUT_FAILURE -> HapticFeedbackConstants.REJECT
                ToastMessage.ACTION_SHEET_OPENED -> HapticFeedbackConstants.CONTEXT_CLICK
            }
        )
    }
}
