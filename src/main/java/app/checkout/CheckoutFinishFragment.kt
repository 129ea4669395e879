/*
 * Shows the checkout-finished dialog: a message with how many items are checked out, a button that
 * opens the checked-out list and one that closes the dialog. The count comes from the
 * parent-scoped CheckoutViewModel or, failing that, from the parent-scoped scanner view model. It
 * becomes a plural string stored in CheckoutStringsViewModel's message, and that view model is
 * bound to the layout. Back presses and the close button both dismiss the fragment, and its
 * onDestroy posts a CHECKOUT_FINISH result to the parent fragment manager.
 */
package app.checkout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.account.AnalyticsViewModel
import app.checkout2.CheckoutViewModel
import app.config.CountBucket
import app.strings2.CheckoutStringKey
import app.ui.binding.BrandedButtonsBinding2
import app.ui.webview.setOnClickHandler
import com.selsanex.core.datamodels.AnalyticsScreenName
import dagger.hilt.android.AndroidEntryPoint

/**
 * Checkout finish screen
 */
@AndroidEntryPoint
class CheckoutFinishFragment : DialogFragment() {

    /**
     * Owned by this dialog but built with the activity's factory.
     */
    private val checkoutViewModel: CheckoutStringsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * This and accountViewModel are owned by the parent fragment, so their values outlive this
     * dialog and can be set before it opens.
     */
    private val checkedOutViewModel: CheckoutScannerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    private val accountViewModel: CheckoutViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    private lateinit var binding: BrandedButtonsBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = BrandedButtonsBinding2.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = checkoutViewModel
        }

        this.binding = binding
        return binding.root
    }

    override fun onDestroy(): Unit {
        // Posted on every destroy, configuration changes included.
        parentFragmentManager.setFragmentResult(
            "CHECKOUT_FINISH",
            bundleOf("isDismissed" to true),
        )
        super.onDestroy()
    }

    /**
     * Analytics screen name
     */
    override fun onResume() {
        super.onResume()
        analyticsViewModel.logPageView(AnalyticsScreenName.CHECKEDOUT_FINISH)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.secondaryButton.setOnClickHandler {
            findNavController().navigate(CheckoutFinishFragmentDirections.openCheckedOut())
        }

        binding.primaryButton.setOnClickHandler {
            dismiss()
        }

        // Falls back to the scanned items when no checkout count is known
        val remainingLoansCount = accountViewModel.checkedOutCount.value?.takeIf { it > 0 }
            ?: checkedOutViewModel.checkedOutItemsLiveData.value?.run { values.flatten() }?.size
            ?: 0
        with(checkoutViewModel) {
            // Set once here; later changes to the count do not update the message.
            message.value =
                getPluralString(
                    hashMapOf(
                        CountBucket.ZERO to
                            CheckoutStringKey.CHECKOUT_ITEM_COUNT_ZERO.key,
                        CountBucket.ONE to
                            CheckoutStringKey.CHECKOUT_ITEM_COUNT_ONE.key,
                        CountBucket.OTHER to
                            CheckoutStringKey.CHECKOUT_ITEM_COUNT_MANY.key,
                    ),
                    remainingLoansCount,
                )
        }
    }

    override fun getTheme(): Int = 2132082705

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Built with the theme from getTheme. A back press calls the fragment's dismiss, which
        // removes the fragment and so reaches onDestroy's result.
        return object : Dialog(context, theme) {
            override fun onBackPressed() {
                this@CheckoutFinishFragment.dismiss()
            }
        }
    }
}
