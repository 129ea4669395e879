/*
 * Shows the card switcher as a dialog: a header, a close button and a list of cards to pick from.
 * When the view is created it announces the sheet for accessibility and builds the adapter from
 * the view model and the listener. It then submits every card list the view model posts. The
 * listener must be set before onViewCreated, as showUserSwitcher does, because it is read only
 * when the adapter is built.
 */
package app.cards2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AnalyticsViewModel
import app.adapter.SavedSearchesAdapter
import accessibility.Announcer
import app.checkout3.ToastMessage
import app.library.support.blankDialogTitle
import app.ui.binding.ListHeaderBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserSwitchFragment : DialogFragment() {

    private val viewModel by viewModels<LocalizedStringsViewModel>()
    private val analyticsViewModel by viewModels<AnalyticsViewModel>()

    /**
     * Read once, when the adapter is built in onViewCreated; setting it afterwards does not reach
     * the list already shown.
     */
    var listener: Observer? = null

    private lateinit var binding: ListHeaderBinding
    lateinit var userSwitchAdapter: SavedSearchesAdapter

    // No Hilt base: the view models come from the activity's factory (the app's graph).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListHeaderBinding.inflate(layoutInflater, container, false)
        // Reading value here forces the lazy label on first layout and fills the header before the
        // list arrives.
        binding.headerText = viewModel.switchLabel.value
        blankDialogTitle()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Announcer.announce(ToastMessage.ACTION_SHEET_OPENED, requireContext())

        binding.actionButton.setOnClickListener {
            dismiss()
        }

        userSwitchAdapter = SavedSearchesAdapter(viewModel, listener)

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = userSwitchAdapter
        }

        // The cast assumes loadLibraryCards produced a list; a value of any other type throws here
        // when it is delivered.
        viewModel.cards.observe(viewLifecycleOwner) { model ->
            userSwitchAdapter.submitList(model as List<Any>)
        }
    }

    companion object {
        /** Shows the card switcher over [fragment]; [listener] hears the card picked. */
        @JvmStatic
        fun showUserSwitcher(fragment: androidx.fragment.app.Fragment, listener: Observer?): UserSwitchFragment =
            UserSwitchFragment().also {
                it.listener = listener
                // The tag is the class's simple name, and the child manager ties the dialog's life
                // to the host fragment.
                it.show(fragment.childFragmentManager, UserSwitchFragment::class.java.simpleName)
            }
    }
}
