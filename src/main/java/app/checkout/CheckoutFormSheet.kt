/*
 * Builds a one-shot list dialog from the form held by the parent fragment's checkout view model.
 * The tapped format goes back to that same view model.
 */
package app.checkout

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The checkout form of the checkout screen's view model (its parent's): the found item with the
 * formats to pick from; the picked format is checked out.
 */
class CheckoutFormSheet : DialogFragment() {
    /**
     * Scoped to the parent fragment, so the sheet shares its instance.
     */
    private val checkoutViewModel: CheckoutScannerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read once, when the dialog is built, so later changes to the form do not update an open
        // sheet.
        val form = checkoutViewModel.checkoutFormLiveData.value
        // With no form, the dialog has no title and no items.
        val formats = form?.formats.orEmpty()
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(form?.bib?.title)
            .setItems(formats.map { it.metadata.orEmpty() }.toTypedArray()) { _, which -> checkoutViewModel.checkOutFormat(formats[which]) }
            .create()
    }
}
