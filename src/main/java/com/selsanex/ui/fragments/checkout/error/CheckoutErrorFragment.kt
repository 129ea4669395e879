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
import databinding.CheckoutErrorFragmentBinding
import extensions.onClick
import extensions.visibilityOf
import messages.ToastMessage
import support.FragmentHelper
import app.util.StringUtils

/**
 * Fragment for checkout errors.
 **/
@AndroidEntryPoint
class CheckoutErrorFragment : DialogFragment() {

    // Hilt injected view model
    private val checkoutViewModel by viewModels<CheckoutScannerViewModel>()

    private lateinit var binding: CheckoutErrorFragmentBinding

    private val analyticsViewModel by activityViewModels<AnalyticsViewModel>()
    private val errorViewModel by navArgs<CheckoutErrorFragmentArgs>()

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on each resume, not once per creation.
        analyticsViewModel.trackScreenView(AnalyticsScreenName.CHECKOUT_ERROR)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CheckoutErrorFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = checkoutViewModel
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
        }
        FragmentHelper.prepare(this)
        return binding.root
    }

    // Dialog theme style resource
    override fun getTheme(): Int {
        // This raw style id is tied to one resource table build and must match the dialog theme it
        // points to.
        return 2132082706
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Announcer.announce(ToastMessage.CHECKOUT_FAILURE, requireContext())

        binding.viewErrorButton.onClick {
            // For a deactivate-security error this pops two destinations instead of dismissing and
            // popping one, so it leaves both this dialog and the screen beneath it.
            if (errorViewModel.errorType == "DEACTIVATE_SECURITY") {
                findNavController().navigateUp()
                findNavController().navigateUp()
            } else {
                dismiss()
                findNavController().navigateUp()
            }
        }

        // The deactivate-security case hides the error button and shows the PIN warnings in place
        // of the error details.
        if (errorViewModel.errorType == "DEACTIVATE_SECURITY") {
            binding.viewErrorButton.visibility = View.GONE
            binding.footnoteText.text = checkoutViewModel.autoSubmitCheckoutLowerPinWarning.value
            binding.titleText.text = checkoutViewModel.manualCheckoutLowerPinWarning.value
        } else {
            binding.footnoteText.text = checkoutViewModel.lowerPinWarning.value
            binding.titleText.text = checkoutViewModel.userHasDeactivatedPin.value
            // The button is shown only when there is detail text to view; the live scan status is
            // preferred, and the nav-arg details are used only when the status is null.
            binding.viewErrorButton.visibility = visibilityOf(
                StringUtils.isNotBlank(
                    checkoutViewModel.scanStatusLiveData.value ?: errorViewModel.errorDetails
                )
            )
        }
    }

    override fun onDestroy() {
        // Both results are posted on every destroy, including a configuration change, so listeners
        // must tolerate receiving them more than once.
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
        // Scanning is re-enabled on every dismissal, whether it comes from the toolbar, the error
        // button or a back press.
        checkoutViewModel.updateScannerState(true)
    }
    // endregion

}
