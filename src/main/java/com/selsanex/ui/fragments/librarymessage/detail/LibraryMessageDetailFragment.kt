/*
 * Shows one library message in a dialog, records that it has been read, and tells the screen
 * beneath that it was closed. onCreateView takes the message from the navigation arguments and
 * hands it to the view model. It then either refreshes the stored read record or adds a new one
 * stamped with the current time, before binding the view model to the layout. onPause publishes
 * two fragment results, and the list screen listens for both keys.
 */
package com.selsanex.ui.fragments.librarymessage.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.ReadMessageData
import dagger.hilt.android.AndroidEntryPoint
import app.account.AnalyticsViewModel
import app.ui.binding.ToolbarTitleBinding
import app.library.support.setupToolbar
import app.library.support.blankDialogTitle
import app.localization.LibraryMessageDetailArgs
import app.localization.LocalizedStringsViewModel
import androidx.core.os.bundleOf
import java.util.Date

@AndroidEntryPoint
class LibraryMessageDetailFragment : DialogFragment() {
    /**
     * Scoped to this fragment, but built by the activity's factory because of the
     * defaultViewModelProviderFactory override below.
     */
    private val messageViewModel: LocalizedStringsViewModel by viewModels()
    private val navArgs: LibraryMessageDetailArgs by navArgs()
    private lateinit var binding: ToolbarTitleBinding

    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    /** The view model comes from the application's graph, through the activity's factory. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    // Dialog style resource applied to this fragment.
    override fun getTheme(): Int = 2132082706

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = ToolbarTitleBinding.inflate(layoutInflater, container, false)
        val systemMessage = navArgs.message
        messageViewModel.setSystemMessages(systemMessage)
        // No read record is touched when the message has a null id.
        systemMessage.id?.let {
            val messageId: Long = it.toLong()
            // The existing record is looked up twice: once to test it and once to pass it on. If
            // none exists, a new record keeps the message id, its updatedDateTime and the current
            // time.
            if (null != messageViewModel.getReadMessageData(messageId)) {
                messageViewModel.getReadMessageData(messageId)?.let { data ->
                    messageViewModel.updateReadDataList(data)
                }
            } else {
                messageViewModel.addReadMessageData(
                    ReadMessageData(
                        systemMessage.id,
                        systemMessage.updatedDateTime,
                        Date()
                    )
                )
            }
        }
        binding.viewModel = messageViewModel
        // The back arrow pops this destination off the navigation back stack.
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.toolbar.setupToolbar()
        blankDialogTitle()
        return binding.root
    }

    override fun onPause() {
        // Both results are sent on every pause, not only when the dialog closes. A second result
        // under the same key replaces one that has not been delivered yet.
        parentFragmentManager.setFragmentResult(
            "messageDetailListenerKey",
            bundleOf("isRead" to true)
        )
        parentFragmentManager.setFragmentResult(
            "LIBRARY_MESSAGES_DETAIL",
            bundleOf("isDismissed" to true)
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A page view is logged on each resume, including a return from the background.
        analyticsViewModel.logPageView(AnalyticsScreenName.LIBRARY_MESSAGE_DETAILS)
    }
}
