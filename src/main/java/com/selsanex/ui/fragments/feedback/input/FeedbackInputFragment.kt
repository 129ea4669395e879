/*
 * A dialog lists feedback options from FeedbackViewModel, lets the user submit one, and reports
 * back to its parent under the "FEEDBACK_INPUT" fragment result key. onCreateView builds the
 * adapter and the binding. onViewCreated then wires the toolbar, three LiveData observers and the
 * list, and only afterwards copies the nav args into the view model. A successful submit posts the
 * positive action text with a clear-form flag and opens the success screen. Every pause posts a
 * dismissal flag under the same key.
 */
package com.selsanex.ui.fragments.feedback.input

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
import app.account.AnalyticsViewModel
import app.feedback.FeedbackInputFragmentArgs
import app.feedback.FeedbackViewModel
import app.feedback.FeelingsAdapter
import app.library.DispatchItemAnimator
import app.library.LiveDataObserverAdapter
import app.ui.binding.ListToolbarBinding3 as ListToolbarBinding
import app.ui.webview.addInsetDivider
import app.library.support.blankDialogTitle
import app.library.support.setupToolbar
import app.feedback.FeedbackInputCallbacks
import androidx.lifecycle.ViewModelProvider
import com.selsanex.core.datamodels.AnalyticsScreenName
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackInputFragment : DialogFragment() {
    private lateinit var binding: ListToolbarBinding
    lateinit var feelingsAdapter: FeelingsAdapter
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    val viewModel: FeedbackViewModel by viewModels()
    private val navArgs: FeedbackInputFragmentArgs by navArgs()

    /** The view model comes from the application's graph, through the activity's factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun getTheme(): Int {
        // Style resource used for this dialog
        return 2132082706
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Rebuilt on every view creation, so a view recreated from the back stack gets a fresh
        // adapter over the same fragment-scoped view model.
        feelingsAdapter = FeelingsAdapter(viewModel.actionLabel, viewModel)
        binding = ListToolbarBinding.inflate(layoutInflater, container, false).apply {
            // Ties data-binding updates to the view's lifecycle, so they stop when the view is
            // destroyed even while the fragment stays on the back stack.
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            toolbar.setupToolbar()
        }

        blankDialogTitle()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        viewModel.feedbackOptions.observe(viewLifecycleOwner) { list ->
            feelingsAdapter.submitList(list)
        }

        // Only a successful result acts; a failed Result reaches this lambda and does nothing
        // here.
        viewModel.submitResult.observe(
            viewLifecycleOwner,
            LiveDataObserverAdapter { result: Result<Unit> ->
                if (result.isSuccess) {
                    // Precondition: viewState must hold a successful value when the submit
                    // succeeds, because both reads here use !! and getOrThrow and would throw
                    // otherwise.
                    setFragmentResult(
                        "FEEDBACK_INPUT", bundleOf(
                            "positiveAction" to viewModel.viewState.value!!.getOrThrow().messagePart2,
                            "clearForm" to true
                        )
                    )
                    val title = viewModel.viewState.value!!.getOrThrow().title
                    findNavController().navigate(
                        FeedbackInputFragmentDirections.openSuccess(title)
                    )
                }
            }

        )
        viewModel.dismissAction.observe(viewLifecycleOwner) { action ->
            FeedbackInputCallbacks(this, 2).invoke(action)
        }

        binding.list.apply {
            adapter = feelingsAdapter
            addInsetDivider()
            // The animator asks the view model for each item's identifier.
            itemAnimator = DispatchItemAnimator { viewModel.getIdentifierForListItem(it) }
        }

        // Copied from the nav args after the observers are attached, so a title arriving through
        // args reaches an already observed field.
        viewModel.subject = navArgs.category
        viewModel.toolbarTitle.value = navArgs.title
    }

    /**
     * This runs on every pause, including the one caused by navigating to the success dialog, not
     * only when the user closes this dialog.
     */
    override fun onPause() {
        // Let the parent know this dialog has been dismissed
        setFragmentResult("FEEDBACK_INPUT", bundleOf("isDismissed" to true))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this dialog logs the page again.
        analyticsViewModel.logPageView(AnalyticsScreenName.FEEDBACK_SUBMIT)
    }
}
