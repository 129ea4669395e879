/*
 * Runs the settings screen for unregistering an app account and editing the linked library card,
 * driven by a LibraryCardsViewModel. Clicks start the unregister flow, open the privacy statement
 * or open card editing, and the view model answers through LiveData with error messages,
 * navigation directions and a UI state whose success value closes the screen. Results from other
 * screens arrive through fragment result keys and either finish the unregistering, delete all
 * cards or store a returned card. Both the unregister path and card editing depend on userData's
 * getWasPreviousSignInForMyJacc flag.
 */
package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selsanex.core.datamodels.AnalyticsScreenName
import dagger.hilt.android.AndroidEntryPoint
import app.cynelix.LibraryCardsViewModel
import app.account.AnalyticsViewModel
import app.ui.binding.UserSettingsBinding
import app.ui.webview.setOnClickHandler
import app.library.support.setupToolbar
import app.library.support.showMsgDialog
import app.library.EventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import com.selsanex.database.entities.LibraryCard
import R2.AnalyticsMapper

@AndroidEntryPoint
class UnregisterAccountFragment: Fragment() {

    private lateinit var binding: UserSettingsBinding
    private val unregisterViewModel: LibraryCardsViewModel by viewModels()
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    /**
     * viewModels() reads this factory, so unregisterViewModel stays scoped to this fragment but is
     * created by the activity's factory. The fragment must be attached when this runs, because
     * requireActivity throws otherwise.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserSettingsBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = unregisterViewModel
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            toolbar.setupToolbar()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsViewModel.logPageView(AnalyticsScreenName.UNREGISTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeErrorMessage()
        observePopBackStackEvent()
        observeUiState()
        initializeFragmentResultListeners()
        binding.detailsView.setOnClickHandler { unregisterViewModel.onPrivacyStatementClicked() }
        binding.numberView.setOnClickHandler { unregisterAppAccount() }
        binding.userCard.root.setOnClickHandler { openLibraryCardFragmentForEdit() }
        unregisterViewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver<NavDirections> { findNavController().navigate(it) })
    }

    private fun observeErrorMessage() = unregisterViewModel.errorEventsLive.observe(viewLifecycleOwner) {
        requireActivity().showMsgDialog(message = it)
    }

    // Observed only to keep the source active while the view exists
    private fun observePopBackStackEvent() = unregisterViewModel.switchEnabled.observe(viewLifecycleOwner) { }

    /**
     * Only the uiState of FinishAction.SUCCESS closes the screen, and every other state is
     * ignored.
     */
    private fun observeUiState() = unregisterViewModel.uiStateLive.observe(viewLifecycleOwner) {
        when (it) {
            FinishAction.SUCCESS.uiState -> { findNavController().navigateUp()}
        }
    }

    private fun initializeFragmentResultListeners() {
        // Each of the two listeners acts only on a true flag stored under its own key name; a
        // missing flag reads as false and does nothing.
        setFragmentResultListener("accountSettingSwitched") { _, bundle ->
            if (bundle.getBoolean("accountSettingSwitched")) unregisterViewModel.userUnregistersComplete()
        }
        setFragmentResultListener("isCardSwitched") { _, bundle ->
            if (bundle.getBoolean("isCardSwitched")) unregisterViewModel.deleteAllCards(true)
        }
        // Stores the returned card, which is null if the bundle holds none, and then forwards the
        // card's community name under the isCardSwitched result key, so a null card gives a null
        // name.
        setFragmentResultListener("LIBRARY_CARD") { _, bundle ->
            val returnedCard = bundle.getParcelable<LibraryCard>(CARDS_KEY)
            unregisterViewModel.returnedCard = returnedCard
            parentFragmentManager.setFragmentResult("isCardSwitched", bundleOf(COMMUNITY_NAME_RESULT_KEY to returnedCard?.communityName))
        }
    }

    private fun unregisterAppAccount() {
        // A null userData does not equal true, so it takes the else branch just as a false flag
        // does.
        if (unregisterViewModel.userData?.getWasPreviousSignInForMyJacc() == true) {
            showErrorDialogWithDeleteAllCard()
        } else {
            // FragmentManager keeps an unclaimed result until a listener for its key is
            // registered, so setting the result before show lets a listener added afterwards still
            // receive it.
            parentFragmentManager.setFragmentResult(
                UnregisterBaseAccountDialogFragment.useFirebaseDeleteAccount,
                bundleOf(UnregisterBaseAccountDialogFragment.useFirebaseDeleteAccount to true)
            )
            UnregisterBaseAccountDialogFragment().show(
                parentFragmentManager,
                UnregisterBaseAccountDialogFragment.TAG
            )
        }

    }

    private fun showErrorDialogWithDeleteAllCard() {
        // Shows the same dialog type, but created through newInstance with an AnalyticsMapper
        // value instead of the flag result.
        UnregisterBaseAccountDialogFragment.newInstance(AnalyticsMapper.deleteAccountErrorWithConnectedCard)
            .show(parentFragmentManager,UnregisterBaseAccountDialogFragment.TAG )
    }

    private fun openLibraryCardFragmentForEdit(){
        val isPreviousSignInForMyJacc= unregisterViewModel.userData?.getWasPreviousSignInForMyJacc() == true
        // When the flag is true, tapping the card does nothing; otherwise the add-card screen
        // opens with the view model's email.
        if(!isPreviousSignInForMyJacc){
            findNavController().navigate(UnregisterAccountFragmentDirections.actionUnregisterAccountFragmentToAddLibraryCardFragment(unregisterViewModel.email))
        }
    }

}
