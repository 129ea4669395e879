/*
 * A success dialog binds its layout to an AnalyticsController view model and routes action-button
 * clicks to UiActionHandler. It logs a page view on each resume and posts "FEEDBACK_INPUT_SUCCESS"
 * with isDismissed on each pause. The back key is overridden so that it returns to the
 * actionToHomeSettings destination instead of only closing the dialog.
 */
package com.selsanex.ui.fragments.feedback.input.success

import android.app.Dialog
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
import app.account.AnalyticsViewModel
import app.feedback2.AnalyticsController
import app.ui.binding.DialogActionBinding as ButtonTextBinding
import app.dispatch.UiActionHandler
import app.ui.webview.setOnClickHandler
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackInputSuccessFragment : DialogFragment() {

    private lateinit var binding: ButtonTextBinding
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    /**
     * Scoped to this fragment but built with the activity's default factory, so the view model
     * comes from the application's graph.
     */
    private val viewModel: AnalyticsController by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun getTheme(): Int {
        // Style resource used for this dialog
        return 2132082705
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ButtonTextBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // The qualified this is needed because inside apply, viewModel refers to the binding's
            // own property.
            viewModel = this@FeedbackInputSuccessFragment.viewModel
        }
        return binding.root
    }

    override fun onPause() {
        // Let the parent know this dialog has been dismissed
        setFragmentResult("FEEDBACK_INPUT_SUCCESS", bundleOf("isDismissed" to true))
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.actionButton.setOnClickHandler {

            UiActionHandler(12, this).invoke(it)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsViewModel.logPageView(AnalyticsScreenName.FEEDBACK_FINISH)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // BackPressDialog's kind 3, written here: that merged class names the checkout and
        // settings web view screens, which are not in the build.
        return object : Dialog(requireActivity(), theme) {
            @Deprecated("Dialog's back key")
            override fun onBackPressed() {
                // With inclusive false, every destination above actionToHomeSettings is popped and
                // that destination stays on top. If it is not on the back stack, nothing is
                // popped, and because super is not called, the dialog stays open.
                findNavController().popBackStack(R.id.actionToHomeSettings, false)
            }
        }
    }
}
