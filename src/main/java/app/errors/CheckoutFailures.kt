/*
 * Sorts a failed checkout call into one of the cases the checkout screen shows.
 */
package app.errors

import api.ApiFailure
import api.FailureMapper
import api.HttpFailure
import app.strings2.CheckoutStringKey

// How a checkout request fails, as SubmitCheckoutAction tells the cases apart.

/** The server failed (5xx): the generic message is shown. */
object CHECKOUT_ERROR_500

/** No item has the barcode: the text under [messageKey] is shown. */
class INVALID_BARCODE(val messageKey: String)

/** The item can't be checked out now (409): the server's [message] is shown. */
class CHECKOUT_CONFLICT_409(val message: String?)

/** Any other refusal: the server's [message], and its classification as [scanStatus]. */
class CheckoutApiException(val scanStatus: String?, override val message: String?) : Exception(message)

/** Maps a failed checkout call to one of the cases above. */
object CheckoutFailureMapper : FailureMapper {
    /**
     * The checks run in order. Any failure that is not HTTP, and any status of 500 or more,
     * becomes CHECKOUT_ERROR_500 before the 404 and 409 cases are tried.
     */
    override fun map(failure: ApiFailure): Any = when {
        failure !is HttpFailure -> CHECKOUT_ERROR_500
        failure.code >= 500 -> CHECKOUT_ERROR_500
        // A 404 means no item matched the barcode, and a 409 carries the server's message. Any
        // other status, such as 400, becomes CheckoutApiException, whose fields are null when the
        // response has no data.
        failure.code == 404 -> INVALID_BARCODE(CheckoutStringKey.CHECKOUT_BARCODE_ERROR.key)
        failure.code == 409 -> CHECKOUT_CONFLICT_409(failure.data?.message)
        else -> CheckoutApiException(failure.data?.classification, failure.data?.message)
    }
}
