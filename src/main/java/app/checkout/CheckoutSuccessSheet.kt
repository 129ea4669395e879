/*
 * Brief success dialog for a checkout. It binds to the scanner view model shared with its parent
 * fragment (or the activity when there is none), announces the success, closes itself after 1.5
 * seconds, and on dismissal passes true to updateScannerState.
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
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TextOnlyBinding
import accessibility.Announcer
import app.checkout3.ToastMessage
import app.account.AnalyticsViewModel

@AndroidEntryPoint
class CheckoutSuccessSheet : DialogFragment() {
    /**
     * The owner is the parent fragment when present, else the activity, so this sheet sees the
     * same CheckoutScannerViewModel instance as that owner.
     */
    private val checkoutViewModel: CheckoutScannerViewModel by viewModels(ownerProducer = { parentFragment ?: requireActivity() }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    private lateinit var binding: TextOnlyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextOnlyBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = checkoutViewModel
        return binding.root
    }

    override fun onPause() {
        // Sent on every pause, including a pause that does not end in dismissal.
        parentFragmentManager.setFragmentResult(
            "CHECKOUT_SUCCESS",
            bundleOf("isDismissed" to true)
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analyticsViewModel.logPageView(AnalyticsScreenName.CHECKOUT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dismissAllowingStateLoss lets the timed close still run if the host's state has already
        // been saved by then.
        binding.root.postDelayed({ dismissAllowingStateLoss() }, 1500L)
        Announcer.announce(ToastMessage.CHECKOUT_SUCCESS, requireContext())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        checkoutViewModel.updateScannerState(true)
    }
}
