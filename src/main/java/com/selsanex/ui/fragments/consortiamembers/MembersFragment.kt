/*
 * Lists consortium members in a searchable list and lets the user pick one. onCreateView builds
 * the data binding, which onViewCreated then relies on, so the fragment lifecycle fixes their
 * order. onViewCreated wires the adapter, the search field and observers on the onboarding view
 * model's LiveData. Picking a member stores its subdomain in shared preferences and starts a
 * library status check. Typed text re-filters the members, and the filtered results flow back into
 * the adapter.
 */
package com.selsanex.ui.fragments.consortiamembers

import app.adapter.SavedSearchesAdapter
import app.library.adapters.ItemListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.cards2.LibraryCardCallback
import com.selsanex.core.datamodels.ConsortiumMember
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchBinding
import events.Dispatcher
import javax.inject.Inject
import app.library.DisplayEmpty
import app.library.EventObserver
import app.library.LibraryStartup
import listeners.ListenerRegistry
import app.onboarding.MembersFragmentArgs
import app.onboarding.MembersFragmentObserver
import app.onboarding.NavigationDestination
import app.onboarding.OnboardingViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MembersFragment : Hilt_MembersFragment() {

    @Inject
    lateinit var analyticsManager: LibraryStartup

    val viewModel by viewModels<OnboardingViewModel>()
    lateinit var binding: SearchBinding
    lateinit var membersAdapter: SavedSearchesAdapter
    private val navArgs: MembersFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stored on the view model before the adapter and observers are set up.
        viewModel.navigateFrom = navArgs.navigatedFrom

        // The adapter takes a map from item class to the adapter for that class, and only
        // ConsortiumMember is registered here.
        membersAdapter = SavedSearchesAdapter(
            mapOf(
                ConsortiumMember::class.java to ItemListAdapter(
                    viewModel.isLoadingState.value as String?,
                    viewModel,
                    LibraryCardCallback { member ->
                        // The picked member is held as the temporary member and becomes the
                        // selected library before its status is checked.
                        val subdomain = (member as ConsortiumMember).subdomain
                        viewModel.sharedPreferenceStorage.temporarySelectedConsortiaMember = subdomain
                        viewModel.sharedPreferenceStorage.selectedLibraryIdentifier = subdomain
                        // Launched in viewModelScope, so the check is cancelled only when the view
                        // model is cleared, not when this view is destroyed.
                        viewModel.viewModelScope.launch { viewModel.checkLibraryStatus() }
                    }
                )
            )
        )

        binding.apply {
            with(resultsList) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = membersAdapter
            }
            with(searchView) {
                // OR keeps the existing IME options while stopping the keyboard from going full
                // screen in landscape, so the list stays in view.
                imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
                // Read once when the view is created: with 12 members the search field is hidden,
                // and with 13 it shows.
                isVisible = (viewModel.consortiumMembers.value as List<*>).size > 12
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Returning false leaves submit to the SearchView's default handling,
                        // since filtering already runs on every change.
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Runs on each keystroke, and a null query is passed as an empty string.
                        viewModel.filterConsortiumMembers(newText.orEmpty())
                        return true
                    }
                })
            }
        }

        // Each observer is tied to viewLifecycleOwner, so it stops with the view and is added
        // afresh when the view is recreated.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            MembersFragmentObserver(this, 0).invoke(it)
        }

        viewModel.filteredMembers.observe(viewLifecycleOwner) {
            // Replaces the list the adapter shows with the latest filtered members.
            membersAdapter.submitList(it)
        }

        viewModel.navigation.observe(viewLifecycleOwner, EventObserver<NavigationDestination> {
            MembersFragmentObserver(this, 2).invoke(it)
        })

        // An expired log-in asks to log out.
        viewModel.loginError.observe(viewLifecycleOwner, EventObserver<Boolean> {
            MembersFragmentObserver(this, 3).invoke(it)
        })

        viewModel.serverError.observe(viewLifecycleOwner) {
            MembersFragmentObserver(this, 4).invoke(it)
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            with(binding) {
                // The empty-state view and the results are mutually exclusive: only an empty state
                // (the library's apps are off) shows its message, which the binding fills from the
                // state; the list and toolbar show otherwise.
                searchStateLayout.root.isVisible = state is DisplayEmpty
                resultsList.isVisible = state !is DisplayEmpty
                toolbar.isVisible = state !is DisplayEmpty
            }
        }

        ListenerRegistry.register(Dispatcher.getInstance()) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchBinding.inflate(layoutInflater, container, false).apply {
            viewModel = this@MembersFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener {
                // Goes through the back dispatcher so any registered back callbacks run as they
                // would for the system back button.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        return binding.root
    }
}
