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
import extensions.onClick
import extensions.visibilityOf
import messages.ToastMessage
import support.FragmentHelper
import app.util.StringUtils

/**
 * Fragment for RFID checkout errors.
 **/
@AndroidEntryPoint
class RFIDCheckoutErrorFragment : DialogFragment() {

    // Hilt injected view model
    private val rfidViewModel by viewModels<CheckoutErrorViewModel>()

    private val analyticsViewModel by activityViewModels<AnalyticsViewModel>()

    private val errorViewModel by navArgs<RFIDCheckoutErrorFragmentArgs>()

    private lateinit var binding: BaseLocationButtonBinding

    override fun onResume() {
        super.onResume()
        analyticsViewModel.trackScreenView(AnalyticsScreenName.CHECKOUT_ERROR)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseLocationButtonBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = rfidViewModel
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
        }
        FragmentHelper.prepare(this)
        return binding.root
    }

    // Dialog theme style resource
    override fun getTheme(): Int {
        // This raw style id must match the one used by the non-RFID error dialog for both to share
        // a theme.
        return 2132082706
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Announcer.announce(ToastMessage.CHECKOUT_FAILURE, requireContext())

        binding.viewErrorButton.onClick {
            // A deactivate-security error pops two destinations, leaving the screen beneath as
            // well; other errors dismiss and pop one.
            if (errorViewModel.errorType == "DEACTIVATE_SECURITY") {
                findNavController().navigateUp()
                findNavController().navigateUp()
            } else {
                dismiss()
                findNavController().navigateUp()
            }
        }

        // For deactivate-security the error button is hidden and the texts come from the retry and
        // close strings.
        if (errorViewModel.errorType == "DEACTIVATE_SECURITY") {
            binding.viewErrorButton.visibility = View.GONE
            binding.detailView.text = rfidViewModel.retryButtonText.value
            binding.titleView.text = rfidViewModel.closeButtonText.value
        } else {
            binding.detailView.text = rfidViewModel.errorTitleText.value
            binding.titleView.text = rfidViewModel.supportLinkText.value
            // Unlike the non-RFID dialog, this checks only the nav-arg details and ignores any
            // live scan status.
            binding.viewErrorButton.visibility =
                visibilityOf(StringUtils.isNotBlank(errorViewModel.errorDetails))
        }
    }

    override fun onDestroy() {
        // The "deactivateError" key is shared with the non-RFID error dialog, so a listener cannot
        // tell which dialog sent it.
        setFragmentResult(
            "deactivateError",
            bundleOf("isDeactivateError" to (errorViewModel.errorType == "DEACTIVATE_SECURITY"))
        )
        // This is posted on every destroy, including a configuration change, so listeners may get
        // it more than once.
        setFragmentResult(
            "RFID_CHECKOUT_ERROR",
            bundleOf("isDismissed" to true)
        )
        super.onDestroy()
    }

}
