/*
 * Full-screen dialog where the user types a barcode instead of scanning. On view creation it marks
 * the manual screen as pending in the scanner view model, then reacts to that model's LiveData.
 * Errors are shown on the search field, and search results either pick a format or open a format
 * chooser. A null scan mode closes the sheet, and a form event opens CheckoutFormSheet. Dismissal
 * switches the pending screen back to the scanner and passes true to updateScannerState.
 */
package app.checkout

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibAvailabilityFormat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ManualCheckoutBinding
import com.selsanex.R
import app.ui.webview.setOnClickHandler
import app.library.support.configureFragment
import app.library.support.createWindowInsetsHelper
import app.ui.identity.WindowInsetsHelper
import app.account.AnalyticsViewModel

@AndroidEntryPoint
class ManualCheckoutSheet : DialogFragment(), FeatureGate {
    private val dismissViewModel: DismissViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * With no ownerProducer, these view models are scoped to this sheet itself; only the factory
     * comes from the activity.
     */
    private val checkoutViewModel: CheckoutScannerViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    private lateinit var binding: ManualCheckoutBinding
    private lateinit var windowInsetsHelper: WindowInsetsHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ManualCheckoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = dismissViewModel
        binding.checkoutViewModel = checkoutViewModel
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        configureFragment(this)
        return binding.root
    }

    override fun onPause() {
        // Sent on every pause, so a pause without dismissal also reports isDismissed as true.
        parentFragmentManager.setFragmentResult(
            "MANUAL_CHECKOUT",
            bundleOf("isDismissed" to true)
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analyticsViewModel.logPageView(AnalyticsScreenName.MANUAL_BARCODE_SEARCH)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // pass checkout screen to VM
            checkoutViewModel.setPendingScreen(CheckoutInputMethod.MANUAL)

            // Clears the field, drops its focus and resets the search kept in the view model.
            closeButton.setOnClickHandler {
                searchField.text?.clear()
                searchField.clearFocus()
                checkoutViewModel.clearBibSearch()
            }

            itemCountButton.setOnClickHandler {
                // Opens the checked-out items view for the active account, with that menu entry
                // preselected.
                CheckoutMenuItemSelector.setCheckoutMenuItem(
                    fragmentManager = childFragmentManager,
                    user = checkoutViewModel.activeAccount,
                    analytics = analyticsViewModel,
                    checkoutViewModel = checkoutViewModel,
                    selectedItemId = R.id.action_view_checked_out_items,
                    viewLifecycleOwner = viewLifecycleOwner,
                )
            }

            searchField.setOnEditorActionListener(
                CheckoutInputMethod(viewModel = this@ManualCheckoutSheet),
            )

            // A null error or an empty message clears the field's error; any other message is
            // shown on the field.
            checkoutViewModel.errorMessageLiveData.observe(this@ManualCheckoutSheet) {
                if (it?.message.isNullOrEmpty()) {
                    searchField.error = null
                } else {
                    searchField.error = it?.message
                }
            }

            checkoutViewModel.bibSearchResultLiveData.observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    val bibAvailabilityFormat = result.second
                    val availabilityFormats = result.first.availableFormats
                    // With a preselected format, that format is checked out directly. With none, a
                    // single available format is checked out, and two or more open
                    // MultiFormatDialog, whose pick returns through onFormatSelected. For example,
                    // (null, [A, B]) opens the dialog, while (null, [A]) checks out A.
                    if (bibAvailabilityFormat == null && availabilityFormats.size > 1) {
                        MultiFormatDialog.showDialog(
                            fragmentManager = childFragmentManager,
                            viewModel = checkoutViewModel,
                            result = result,
                            viewLifecycleOwner = viewLifecycleOwner,
                            callback = ::onFormatSelected,
                        )
                    } else {
                        checkoutViewModel.checkOutFormat(
                            bibAvailabilityFormat ?: availabilityFormats.first()
                        )
                    }
                }
            }

            // A null scan mode closes this sheet.
            checkoutViewModel.scanModeStore.observe(viewLifecycleOwner) { mode ->
                if (mode == null) {
                    dismiss()
                }
            }

            checkoutViewModel.checkoutFormLiveData.observe(viewLifecycleOwner) {
                // Any emission opens the form, whatever its value.
                showDialog(CheckoutFormSheet())
            }
        }
        windowInsetsHelper = binding.root.createWindowInsetsHelper()
    }

    override fun onFormatSelected(format: BibAvailabilityFormat) {
        checkoutViewModel.checkOutFormat(format)
    }

    override fun getTheme() = R.style.Theme_Selsanex_FullScreenDialog

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reverses the MANUAL pending screen set in onViewCreated, handing input back to the
        // scanner.
        checkoutViewModel.setPendingScreen(CheckoutInputMethod.SCANNER)
        checkoutViewModel.updateScannerState(true)
    }

    fun showDialog(dialog: DialogFragment) {
        // Clears the checkout view model's state before showing, and shows on the parent manager
        // rather than this sheet's child manager.
        checkoutViewModel.clearState()
        dialog.show(parentFragmentManager, null)
    }
}
