/*
 * Shows a dialog with a text field for a rating comment, backed by a fragment-scoped
 * RatingViewModel. onViewCreated first copies the navigation args into the view model. It then
 * fills the views once from the view model's current values and sets observers for errors,
 * loading, closing and rebinding. The binding also gets the view model and the view lifecycle
 * owner, so layout expressions can follow its data. On destroy, the latest rating data and state
 * are posted to the parent under "rateCommentList".
 */
package com.selsanex.ui.fragments.ratings

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CommentFormBinding
import app.home.HomeViewModel
import app.ratings.RatingCommentDialogArgs
import ratingcomment.RatingCommentState
import app.ratings.RatingViewModel
import span.ClickableSpanHandler
import app.library.support.dismissDialogOnBack
import app.library.support.setupToolbar
import androidx.lifecycle.ViewModelProvider

/**
 * Fragment which contains a text field for writing a comment for a rating.
 */
@AndroidEntryPoint
class RatingCommentDialogFragment : DialogFragment() {

    /**
     * Scoped to this fragment, but built through the activity's factory because of the override
     * below.
     */
    private val ratingViewModel by viewModels<RatingViewModel>()
    private val userViewModel by activityViewModels<HomeViewModel>()
    private val ratingArgs: RatingCommentDialogArgs by navArgs()
    private lateinit var binding: CommentFormBinding
    private lateinit var dialogState: RatingCommentState

    /** The view model comes from the application's graph, through the activity's factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = CommentFormBinding.inflate(
            layoutInflater, container, false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = ratingViewModel

            toolbar.apply {
                setupToolbar()
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            }
        }
        dismissDialogOnBack()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The values are read at destroy time, so they reflect the last state, and either may be
        // null if it was never set.
        parentFragmentManager.setFragmentResult(
            "rateCommentList",
            bundleOf(
                "data" to ratingViewModel.ratingData.value,
                "state" to ratingViewModel.ratingState.value
            )
        )
    }

    // Dialog style resource
    override fun getTheme(): Int = 2132082705

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        with(ratingArgs) {
            ratingViewModel.run {
                // The args are seeded first because the reads below take one snapshot of the view
                // model's values instead of observing them.
                shelfRowItemData.value = shelfRowItem
                ratingStateData.value = ratingArgs.ratingState
            }
        }

        with(binding) {

            (selsanexComments.root as TextView).run {
                text = ratingViewModel.footerText.value
                setOnClickListener {
                    // Tapping the footer opens the rating guidelines dialog, the same target as
                    // the link in the subtitle.
                    findNavController().navigate(RatingCommentDialogFragmentDirections.actionRatingGuidelinesDialogFragment())
                }
            }

            characterCount.text = ratingViewModel.counterText.value
            viewModel?.dismissText?.value
            // The view model outlives the view, so a typed comment is restored when the view is
            // recreated.
            commentInput.setText(ratingViewModel.comment.value)

            subtitleText.run {
                isClickable = true
                // Without LinkMovementMethod, the clickable span set below would not receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                val link = ratingViewModel.linkText.value
                val text = ratingViewModel.fullText.value
                val spanHandler = ClickableSpanHandler {
                    findNavController().navigate(RatingCommentDialogFragmentDirections.actionRatingGuidelinesDialogFragment())
                }
                // indexOf finds the first occurrence; for example, "Read our guidelines" with link
                // "guidelines" gives start 9 and end 19, so only the link text is clickable.
                val start = text.indexOf(link)
                val end = link.length + start
                val s = SpannableString(text)
                s.setSpan(spanHandler, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.text = s

            }

            enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
                ratingViewModel.setCommentEnabled(!isChecked)
            }
        }

        ratingViewModel.run {
            errorMessage.observe(viewLifecycleOwner, {
                binding.errorMessage.text = it
            })
            commentsData.observe(viewLifecycleOwner, {
                // A null comments value closes the dialog by popping the back stack.
                if (it == null) findNavController().popBackStack()
            })
            shelfItem.observe(viewLifecycleOwner, {
                Log.i("shelfData", "$it" )
            })
            isLoading.observe(viewLifecycleOwner, {
                // Both null and false hide the progress bar.
                binding.progressBar.isVisible = it == true
            })
            // Any change to the rating data makes every binding expression re-evaluate.
            ratingData.observe(viewLifecycleOwner, { binding.invalidateAll() })

        }
    }
}
