package app.feedback

import app.checkout.CheckoutError
import app.ui.webview.StatusLevel

/** A checkout message to show: its text, the scanned value it concerns, how severe it is and why. */
data class CheckoutErrorMessage(
    val message: String,
    val fallbackValue: String?,
    val statusLevel: StatusLevel = StatusLevel.CRITICAL,
    val error: CheckoutError? = null,
)
