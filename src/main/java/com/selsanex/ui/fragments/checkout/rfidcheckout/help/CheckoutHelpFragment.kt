/*
 * Shows RFID checkout help as a full-screen dialog, with a close toolbar bound to a help view
 * model. Each resume logs an analytics page view. On destroy, the dialog posts a fragment result
 * so the parent knows it closed.
 */
package com.selsanex.ui.fragments.checkout.rfidcheckout.help

import app.account.AnalyticsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CloseToolbarBinding
import app.strings.StringsViewModel
import app.library.support.blankDialogTitle
import androidx.fragment.app.DialogFragment

@AndroidEntryPoint
class CheckoutHelpFragment : DialogFragment() {

    private lateinit var binding: CloseToolbarBinding
    /**
     * Scoped to this dialog, but created through the activity's default factory rather than the
     * fragment's own.
     */
    private val viewModel by viewModels<app.checkout2.CheckoutHelpViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * Shared with the activity, so page views go through one analytics instance.
     */
    private val analyticsViewModel by activityViewModels<AnalyticsViewModel>()

    override fun getTheme(): Int = R.style.AppTheme_FullscreenDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<CloseToolbarBinding>(
            inflater,
            R.layout.close_toolbar,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CheckoutHelpFragment.viewModel
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
        }
        blankDialogTitle()
        return binding.root
    }

    /**
     * Posting here rather than in the toolbar click means the result is sent however the dialog
     * goes away, since each dismissal ends in destruction.
     */
    override fun onDestroy() {
        // Tell the parent that the help dialog was closed
        parentFragmentManager.setFragmentResult(TAG, bundleOf(DISMISSED_KEY to true))
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog logs the page again.
        analyticsViewModel.logPageView(AnalyticsScreenName.RFID_HELP)
    }


    /**
     * TAG is the request key the parent listens on for the result, and DISMISSED_KEY names the
     * boolean inside that bundle.
     */
    companion object {
        const val TAG = "RFID_HELP"
        const val DISMISSED_KEY = "isDismissed"
    }
}
