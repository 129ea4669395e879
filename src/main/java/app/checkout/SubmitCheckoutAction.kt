/*
 * Sends one checkout request through the scanner view model's bibManager and writes the outcome
 * into that model's LiveData stores. A success is recorded under the active account and shown as a
 * ShelvesInfoEvent, while the listed errors become a DisplayEmpty message. Because invoke assigns
 * LiveData.value directly, it must run on the main thread.
 */
package app.checkout

import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.Outcome
import app.library.DisplayEmpty
import app.library.ShelvesInfoEvent
import app.errors.CHECKOUT_CONFLICT_409
import app.errors.CHECKOUT_ERROR_500
import app.errors.CheckoutApiException
import app.errors.INVALID_BARCODE
import java.util.ArrayList
import java.util.LinkedHashMap

class SubmitCheckoutAction(
    private val checkoutViewModel: CheckoutScannerViewModel,
    private val request: CheckoutRequest
) {
    suspend operator fun invoke() {
        val checkedOutItem = checkoutViewModel.bibManager.checkoutItem(request)
        when (checkedOutItem) {
            is Outcome.Success -> {
                val item = checkedOutItem.value.mapToData()
                // Only items carrying a metadataId get the current search result, chosen format
                // and pending barcode attached.
                if (item.metadataId != null) {
                    item.searchBibData = checkoutViewModel.bibSearchResultLiveData.value?.first
                    item.bibAvailabilityFormat =
                        checkoutViewModel.bibSearchResultLiveData.value?.second
                    item.barcode = checkoutViewModel.pendingBarcode
                }
                // update shared viewmodel
                val checkedOutItems = checkoutViewModel.checkedOutItemsStore.value ?: LinkedHashMap()
                // Appends to the active account's list, creating the map or list when absent; for
                // example, {A: [x]} with A active becomes {A: [x, item]}. Reassigning the store
                // value notifies observers even when the same map instance is reused.
                val previouslyCheckedOutItems =
                    checkedOutItems[checkoutViewModel.activeAccount] ?: ArrayList()
                previouslyCheckedOutItems.add(item)
                checkedOutItems[checkoutViewModel.activeAccount] = previouslyCheckedOutItems
                checkoutViewModel.checkedOutItemsStore.value = checkedOutItems
                checkoutViewModel
                    .loadingStateStore.value = ShelvesInfoEvent(item)
            }

            is Outcome.Error -> when (val error = checkedOutItem.value) {
                is CHECKOUT_ERROR_500 -> {
                    // Branches are tested in order, so the first matching type wins, and an error
                    // of any other type leaves every store unchanged. This branch shows the
                    // generic message.
                    checkoutViewModel
                        .loadingStateStore
                        .value = DisplayEmpty(checkoutViewModel.genericErrorMessage, null, null, null, null, null, 60)
                }

                is INVALID_BARCODE -> {
                    val message = checkoutViewModel.getStringForKey(error.messageKey)
                    checkoutViewModel.loadingStateStore.value = DisplayEmpty(message, null, null, null, null, null, 60)
                }

                is CHECKOUT_CONFLICT_409 -> {
                    checkoutViewModel.loadingStateStore.value = DisplayEmpty(error.message, null, null, null, null, null, 60)
                }

                is CheckoutApiException -> {
                    // Only this branch also updates the scan status.
                    checkoutViewModel.scanStatusStore.value = error.scanStatus
                    checkoutViewModel.loadingStateStore.value = DisplayEmpty(error.message, null, null, null, null, null, 60)
                }
            }

            // A success without a response body changes no store.
            Outcome.SuccessWithNoResponseBody -> {}
        }
    }
}
