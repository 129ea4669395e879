/*
 * Shows a checkout failure as a dialog. Its title, message and action button come from a
 * CheckoutScannerViewModel shared with the parent fragment, or with the activity when there is no
 * parent. The errorType navigation argument chooses between the security-deactivation texts and
 * the general error texts. onCreateView inflates and binds the layout, then onViewCreated fills
 * the texts, sets the button's visibility and announces the failure. Dismissal updates the shared
 * scanner state, and destruction posts two fragment results for listeners.
 */
package com.selsanex.ui.fragments.checkout.error

import accessibility.Announcer
import app.account.AnalyticsViewModel
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.checkout.CheckoutScannerViewModel
import app.checkout.error.CheckoutErrorFragmentArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LinearButtonBinding2
import app.ui.webview.onClick
import app.ui.webview.visibilityOf
import app.checkout3.ToastMessage
import app.library.support.dismissDialogOnBack
import app.util.StringUtils

/**
 * Fragment for checkout errors.
 **/
@AndroidEntryPoint
class CheckoutErrorFragment : DialogFragment() {

    // Hilt injected view model
    val checkoutViewModel by viewModels<CheckoutScannerViewModel>(ownerProducer = { parentFragment ?: requireActivity() }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view exists.
     */
    private lateinit var binding: LinearButtonBinding2

    private val analyticsViewModel by activityViewModels<AnalyticsViewModel>()
    /**
     * Holds this destination's navigation arguments: errorType chooses the text set and
     * errorDetails is the fallback for the button check.
     */
    val errorViewModel by navArgs<CheckoutErrorFragmentArgs>()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog logs the checkout error page again.
        analyticsViewModel.logPageView(AnalyticsScreenName.CHECKOUT_ERROR)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LinearButtonBinding2.inflate(inflater, container, false).apply {
            // Lets data binding observe the view model's LiveData only while this view is alive.
            lifecycleOwner = viewLifecycleOwner
            viewModel = checkoutViewModel
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
        }
        dismissDialogOnBack()
        return binding.root
    }

    // Dialog theme style resource
    override fun getTheme(): Int {
        return 2132082706
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Announcer.announce(ToastMessage.CHECKOUT_FAILURE, requireContext())

        // For DEACTIVATE_SECURITY the click pops two destinations off the back stack; otherwise it
        // dismisses the dialog and then pops one.
        binding.buttonView.onClick {
            if (errorViewModel.errorType == "DEACTIVATE_SECURITY") {
                findNavController().navigateUp()
                findNavController().navigateUp()
            } else {
                dismiss()
                findNavController().navigateUp()
            }
        }

        if (errorViewModel.errorType == "DEACTIVATE_SECURITY") {
            binding.buttonView.visibility = View.GONE
            binding.tiledTextView.text = checkoutViewModel.checkOutSecurityErrorMessage
            binding.secondaryLabel.text = checkoutViewModel.checkOutSecurityErrorTitle
        } else {
            binding.tiledTextView.text = checkoutViewModel.checkOutErrorMessage
            binding.secondaryLabel.text = checkoutViewModel.checkOutErrorTitle
            // A non-null scan status value wins even when blank, and errorDetails is used only
            // when that value is null. Example: with no status value, the button shows only if
            // StringUtils.isNotBlank accepts errorDetails.
            binding.buttonView.visibility = visibilityOf(
                StringUtils.isNotBlank(
                    checkoutViewModel.scanStatusLiveData.value ?: errorViewModel.errorDetails
                )
            )
        }
    }

    override fun onDestroy() {
        // Runs whenever this instance is destroyed, so both results are posted however the dialog
        // was closed; isDeactivateError is true only for the DEACTIVATE_SECURITY error type.
        setFragmentResult(
            "deactivateError",
            bundleOf("isDeactivateError" to (errorViewModel.errorType == "DEACTIVATE_SECURITY"))
        )
        setFragmentResult(
            "CHECKOUT_ERROR",
            bundleOf("isDismissed" to true)
        )
        super.onDestroy()
    }

    // region DialogInterface.OnDismissListener
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whether from the toolbar, back handling or the button, and
        // passes true to the shared view model's updateScannerState.
        checkoutViewModel.updateScannerState(true)
    }
    // endregion

}
