/*
 * Shows the settings list and routes its rows: the view model's sections feed a recycler adapter,
 * a tapped row goes back to the view model, and the view model's row action either navigates or
 * asks about logging out. The binding is built in onCreateView and must exist before onViewCreated
 * wires up the adapter and observers. Results that child screens post under several keys all
 * trigger the same list refresh, while pausing posts a personalizedTitle result of its own.
 */
package com.selsanex.ui.fragments.settings

import app.account.AnalyticsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.library.EventObserver
import com.selsanex.core.datamodels.AnalyticsScreenName
import app.library.LibraryStartup
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ToolbarRecyclerBinding3
import app.library.support.setupToolbar
import app.adapter.SavedSearchesAdapter
import javax.inject.Inject
import app.settings.items.SettingsViewModel

@AndroidEntryPoint
class SettingsFragment : Fragment() {

    private lateinit var binding: ToolbarRecyclerBinding3
    private lateinit var adapter: SavedSearchesAdapter
    /**
     * The view model is owned by this fragment, so it is cleared along with the fragment, but it
     * is created through the activity's default factory.
     */
    private val settingsViewModel: SettingsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    @Inject
    lateinit var sessionManager: LibraryStartup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarRecyclerBinding3.inflate(layoutInflater, container, false).apply {
            // Ties data-binding observation to the view's lifecycle, so bound LiveData stops
            // updating the views once they are destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = settingsViewModel // Bind the ViewModel
        }

        // Using the helper function to setup the toolbar
        binding.toolbar.setupToolbar()
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        return binding.root
    }

    /**
     * Runs on every pause, not only when the user leaves, so the personalizedTitle result can be
     * posted more than once.
     */
    override fun onPause() {
        // Send the result when leaving a screen
        parentFragmentManager.setFragmentResult(
            "personalizedTitle",
            bundleOf(
                "personalizedTitle" to true
            )
        )
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Logs on every start, so coming back from a child screen logs the page view again.
        analyticsViewModel.logPageView(AnalyticsScreenName.SETTINGS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SavedSearchesAdapter { item -> settingsViewModel.onItemClicked(item) }
        binding.recyclerView.adapter = adapter

        // Register observers
        settingsViewModel.sections.observe(viewLifecycleOwner) { stringsList ->
            adapter.submit(stringsList)
        }
        // A tapped row opens its screen; log-out first asks the log-out question.
        settingsViewModel.rowAction.observe(viewLifecycleOwner, EventObserver<Any> { action ->
            if (action is NavDirections) findNavController().navigate(action)
            else settingsViewModel.logoutUtility.showDialog(requireContext()) { settingsViewModel.logout() }
        })

        // Refresh the settings list when a child screen reports a change
        setFragmentResultListener("accountSettingSwitched") { _, _ ->
            settingsViewModel.updateItems()
        }

        // A result is held until this fragment is started again, so a change posted by a child
        // screen refreshes the list when the user comes back.
        setFragmentResultListener("isCardSwitched") { _, _ ->
            settingsViewModel.updateItems()
        }

        setFragmentResultListener("LIBRARY_CARD") { _, _ ->
            settingsViewModel.updateItems()
        }

        setFragmentResultListener("PREFERRED_LOCATION") { _, _ ->
            settingsViewModel.updateItems()
        }

        setFragmentResultListener("FEEDBACK_LIST") { _, _ ->
            settingsViewModel.updateItems()
        }

        setFragmentResultListener("FEEDBACK_INPUT_SUCCESS") { _, _ ->
            settingsViewModel.updateItems()
        }
    }
}
