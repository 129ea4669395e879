/*
 * Shows the checkout's checked-out items in a bottom sheet that toggles instead of reopening.
 * toggleBottomSheet shows the sheet when it is absent and switches it between expanded and
 * collapsed when present. The list is rebuilt whenever the shared scanner view model's items
 * change, picking the entry of the active account.
 */
package V4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CheckedOutAdapter
import app.checkout.CheckedOutItemsViewModel
import app.checkout.CheckoutScannerViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selsanex.core.datamodels.CheckedOutDisplayItemFactory

/**
 * The checkout screen's bottom sheet, opened and closed from the items button: the items checked
 * out to the signed-in patron in this checkout, from the scanner view model the screen shares
 * (its owner is the screen's parent, which is this sheet's parent too).
 */
class CheckoutBottomSheet : BottomSheetDialogFragment() {
    /** Where the sheet shows: the checkout screen's own manager, beside its other sheets. */
    var manager: FragmentManager? = null

    /**
     * Resolved on first use; requireParentFragment throws if the sheet has no parent fragment at
     * that point.
     */
    private val scannerViewModel: CheckoutScannerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }, factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * No owner is given, so this view model belongs to the sheet itself rather than to the screen.
     */
    private val itemsViewModel: CheckedOutItemsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each emission builds a new factory and a new adapter, replacing the whole list; an
        // account with no entry shows an empty list.
        scannerViewModel.checkedOutItemsLiveData.observe(viewLifecycleOwner) { items ->
            val factory = CheckedOutDisplayItemFactory(itemsViewModel.localeProvider, itemsViewModel)
            (view as RecyclerView).adapter = CheckedOutAdapter(
                items[scannerViewModel.activeAccount].orEmpty().map { factory.createCheckedOutDisplayItem(it) }
            )
        }
    }

    /** The screen closes it on each pause: a sheet never shown has nothing to close. */
    override fun dismiss() {
        if (isAdded) super.dismiss()
    }

    /**
     * Shows the sheet when it isn't showing; else expands a collapsed sheet and collapses an
     * expanded one. [reset] scrolls the sheet's content back to its top.
     */
    fun toggleBottomSheet(reset: Boolean) {
        if (!isAdded) {
            // With no manager set, the call does nothing.
            manager?.let { show(it, null) }
            return
        }
        // Returns with no change when the dialog is missing or is not a BottomSheetDialog.
        val behavior = (dialog as? BottomSheetDialog)?.behavior ?: return
        if (reset) (view as? RecyclerView)?.scrollToPosition(0)
        // Any state other than expanded, such as collapsed, half-expanded or dragging, leads to
        // expanded.
        behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
