/*
 * Shows an RFID checkout failure as a dialog. Its title, message and action button come from a
 * CheckoutErrorViewModel that is scoped to this fragment but built with the activity's default
 * factory. The errorType navigation argument chooses between the security-deactivation texts and
 * the general ones. In the general case the button shows only when errorDetails passes
 * StringUtils.isNotBlank. On destruction the dialog posts a deactivation flag and a dismissal flag
 * as fragment results.
 */
package com.selsanex.ui.fragments.checkout.error

import accessibility.Announcer
import app.account.AnalyticsViewModel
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
import app.checkout.error.CheckoutErrorViewModel
import app.checkout.error.RFIDCheckoutErrorFragmentArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BaseLocationButtonBinding
import app.ui.webview.onClick
import app.ui.webview.visibilityOf
import app.checkout3.ToastMessage
import app.library.support.dismissDialogOnBack
import app.util.StringUtils

/**
 * Fragment for RFID checkout errors.
 **/
@AndroidEntryPoint
class RFIDCheckoutErrorFragment : DialogFragment() {

    // Hilt injected view model
    private val rfidViewModel by viewModels<CheckoutErrorViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Scoped to the activity, so every screen in it logs through one instance.
     */
    private val analyticsViewModel by activityViewModels<AnalyticsViewModel>()

    /**
     * Holds this destination's navigation arguments: errorType chooses the texts and click
     * behaviour, and errorDetails controls the button.
     */
    val errorViewModel by navArgs<RFIDCheckoutErrorFragmentArgs>()

    /**
     * Assigned in onCreateView, so it is valid only from then until the view is destroyed.
     */
    private lateinit var binding: BaseLocationButtonBinding

    override fun onResume() {
        super.onResume()
        // Logs on every resume, so coming back to the dialog counts as another page view.
        analyticsViewModel.logPageView(AnalyticsScreenName.CHECKOUT_ERROR)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseLocationButtonBinding.inflate(inflater, container, false).apply {
            // Lets data binding observe the view model only while this view is alive.
            lifecycleOwner = viewLifecycleOwner
            viewModel = rfidViewModel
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

        // For DEACTIVATE_SECURITY the click pops two back-stack destinations; otherwise it
        // dismisses the dialog and then pops one.
        binding.primaryButton.onClick {
            if (errorViewModel.errorType == "DEACTIVATE_SECURITY") {
                findNavController().navigateUp()
                findNavController().navigateUp()
            } else {
                dismiss()
                findNavController().navigateUp()
            }
        }

        // For deactivate-security the error button is hidden and the texts are the deactivation
        // error's title and message.
        if (errorViewModel.errorType == "DEACTIVATE_SECURITY") {
            binding.primaryButton.visibility = View.GONE
            binding.detailView.text = rfidViewModel.securityErrorMessage
            binding.titleView.text = rfidViewModel.securityErrorTitle
        } else {
            binding.detailView.text = rfidViewModel.errorMessage
            binding.titleView.text = rfidViewModel.title
            // Here visibility depends only on the errorDetails navigation argument, with no live
            // scan status involved.
            binding.primaryButton.visibility =
                visibilityOf(StringUtils.isNotBlank(errorViewModel.errorDetails))
        }
    }

    override fun onDestroy() {
        // Posted on every destruction of this instance; isDeactivateError is true only when
        // errorType is DEACTIVATE_SECURITY.
        setFragmentResult(
            "deactivateError",
            bundleOf("isDeactivateError" to (errorViewModel.errorType == "DEACTIVATE_SECURITY"))
        )
        // The RFID_CHECKOUT_ERROR key lets listeners tell this dialog's dismissal apart from the
        // CHECKOUT_ERROR result of the scanner error dialog.
        setFragmentResult(
            "RFID_CHECKOUT_ERROR",
            bundleOf("isDismissed" to true)
        )
        super.onDestroy()
    }

}
