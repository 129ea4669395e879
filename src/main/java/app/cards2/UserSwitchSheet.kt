/*
 * Shows the same card switcher as the dialog version, but hosted on BaseFragment, and styles the
 * close button with setupActionView. The view model loads the cards once. This screen observes
 * that list over its view lifecycle and feeds it to an adapter built with the listener. clearState
 * drops the listener and swaps in a fresh adapter, so later picks reach no one. It then resubmits
 * the last list, so the screen stays filled.
 */
package app.cards2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AnalyticsViewModel
import app.adapter.SavedSearchesAdapter
import accessibility.Announcer
import app.base.BaseFragment
import app.checkout3.ToastMessage
import app.library.support.blankDialogTitle
import app.library.support.setupActionView
import app.ui.binding.ListHeaderBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserSwitchSheet : BaseFragment() {

    private val viewModel by viewModels<LocalizedStringsViewModel>()
    private val analyticsViewModel by viewModels<AnalyticsViewModel>()

    var listener: Observer? = null

    private lateinit var binding: ListHeaderBinding
    lateinit var userSwitchAdapter: SavedSearchesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListHeaderBinding.inflate(layoutInflater, container, false)
        binding.headerText = viewModel.switchLabel.value
        blankDialogTitle()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Announcer.announce(ToastMessage.ACTION_SHEET_OPENED, requireContext())

        binding.actionButton.setupActionView()
        binding.actionButton.setOnClickListener {
            dismiss()
        }

        userSwitchAdapter = SavedSearchesAdapter(viewModel, listener)

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = userSwitchAdapter
        }

        // The cast assumes a list; clearState uses a safe cast for the same value and skips
        // submission when it is not one.
        viewModel.cards.observe(viewLifecycleOwner) { model ->
            userSwitchAdapter.submitList(model as List<Any>)
        }
    }

    /** Lets go of the screen that opened the sheet: its card picks are no longer heard. */
    fun clearState() {
        listener = null
        // Before onViewCreated there is no adapter or binding to replace; the null listener is
        // then picked up when the view is built.
        if (::userSwitchAdapter.isInitialized) {
            // The adapter received the listener at construction, so a new one is built, now with
            // null.
            userSwitchAdapter = SavedSearchesAdapter(viewModel, listener)
            binding.itemList.adapter = userSwitchAdapter
            (viewModel.cards.value as? List<Any>)?.let { userSwitchAdapter.submitList(it) }
        }
    }
}
