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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cmac.FilterCallbackWrapper
import com.selsanex.R
import com.selsanex.core.datamodels.ConsortiumMember
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchBinding
import events.Dispatcher
import javax.inject.Inject
import library.EventObserver
import app.library.LibraryStartup
import listeners.ListenerRegistry
import app.onboarding.MembersFragmentArgs
import app.onboarding.OnboardingViewModel

@AndroidEntryPoint
class MembersFragment : Hilt_MembersFragment() {

    @Inject
    lateinit var analyticsManager: LibraryStartup

    private val viewModel by viewModels<OnboardingViewModel>()
    private lateinit var binding: SearchBinding
    private lateinit var membersAdapter: SavedSearchesAdapter
    private val navArgs: MembersFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copied before any observer runs, since the login error handling below branches on where
        // the list was opened from.
        viewModel.navigateFrom = navArgs.navigatedFrom

        membersAdapter = SavedSearchesAdapter(
            mapOf(
                ConsortiumMember::class.java to ItemListAdapter(
                    viewModel.selectedLibraryId.value as String,
                    viewModel,
                    FilterCallbackWrapper { libraryID ->
                        with(requireActivity() as MainActivity) {
                            memberSelectionCallback?.onItemSelected(
                                this,
                                MemberSelectionCallback.SelectedMember.FromMembers(libraryID)
                            )
                        }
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
                imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
                // Search is shown only for more than 12 members, e.g. 13 shows it, 12 hides it.
                // The !! throws if the member list has not been loaded before this view is
                // created.
                isVisible = viewModel.consortiumMembers.value!!.size > 12
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return false
                    }

                    // Every keystroke refilters through the view model, and the result arrives
                    // through filteredMembers; submit is left to the default handling by returning
                    // false.
                    override fun onQueryTextChange(newText: String?): Boolean {
                        viewModel.onSearchTextChanged(newText.orEmpty())
                        return true
                    }
                })
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            // no-op
        }

        viewModel.filteredMembers.observe(viewLifecycleOwner) {
            membersAdapter.submitList(it)
        }

        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            with(requireActivity() as MainActivity) {
                memberSelectionCallback?.onItemSelected(
                    this,
                    MemberSelectionCallback.SelectedMember.FromMembers(it)
                )
            }
        })

        viewModel.loginError.observe(viewLifecycleOwner, EventObserver {
            // Outside the home flow, the login screens are dropped and the user goes to the
            // account screen; from home only this list is popped. The error dialog is shown after
            // navigating in both cases.
            if (viewModel.navigateFrom != NavigateFrom.HOME) {
                findNavController().popBackStack(R.id.loginTypeFragment, true)
                findNavController().safeNavigate(R.id.accountFragment)
            } else {
                findNavController().popBackStack(R.id.membersFragment, true)
            }
            DialogHelper.showLoginErrorDialog(
                requireContext(),
                viewModel.navigateFrom,
                viewModel.selectedMember
            )
        })

        // Leaves this screen before showing the error, so the error's back action runs from the
        // previous destination.
        viewModel.serverError.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
            requireContext().showError(it.error, it.backAction)
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            with(binding) {
                // The empty-state view and the results are mutually exclusive: only Success shows
                // the list and toolbar, every other state shows a message.
                fragmentNoData.isVisible = state !is MembersViewState.Success
                resultsSearch.isVisible = state is MembersViewState.Success
                fragmentNoData.oopsMessageData = when (state) {
                    is MembersViewState.None -> OopsMessageData(null)
                    is MembersViewState.Success -> null
                    is MembersViewState.ValidationError -> OopsMessageData(
                        requireContext().getString(R.string.validation_error),
                        R.drawable.comp_empty_state_img_default
                    )
                    is MembersViewState.SearchError -> OopsMessageData(
                        requireContext().getString(R.string.general_error),
                        R.drawable.comp_empty_state_img_default
                    )
                    is MembersViewState.NoResults -> OopsMessageData(
                        requireContext().getString(
                            R.string.membersNoResultsMessage,
                            viewModel.selectedMember?.fullName
                        ),
                        R.drawable.comp_empty_state_img_search
                    )
                }

                toolbar.isVisible = state is MembersViewState.Success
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
                // Routes the toolbar's navigation button through the back dispatcher, so any
                // registered back callbacks handle it as they would the system back button.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        return binding.root
    }
}
