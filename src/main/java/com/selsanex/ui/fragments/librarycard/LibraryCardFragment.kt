/*
 * Shows a member's library cards in a dialog, with a tab for each card above a pager, plus log-in,
 * close and add-card buttons. The card view model is scoped to the parent fragment, so state such
 * as cardSwitched is shared with it and read here on destroy; analytics are scoped to the
 * activity. onViewCreated sets up the fragment-result listeners and LiveData observers. Each new
 * cards list makes setCards rebuild the pager adapter and the tab mediator. Results set on destroy
 * tell the parent that the dialog closed and whether the card was switched.
 */
package com.selsanex.ui.fragments.librarycard

import app.account.AnalyticsViewModel
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.database.entities.LibraryCard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLibraryCardBinding
import bitmap.BitmapProvider
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.librarycard.LibraryCardFragmentArgs
import librarycard.LibraryCardState
import librarycard.LibraryCardVariant
import app.librarycard.LibraryCardViewModel
import app.librarycard.LibraryCardPagerAdapter as SelectedLibraryCardFragmentAdapter
import com.google.android.material.tabs.TabLayout.Tab as ProgressTabLayoutMediator
import app.strings2.AccountEntryPoint as AnalyticsSection
import app.library.support.configureFragment as setUpFragment
import app.library.support.setupToolBarWithNavigation as setUpToolbar
import app.library.ScreenBrightnessObserver as DialogWindowObserver
import util.LibraryCardService
import app.library.support.FragmentUtilsKt.applyFragmentTag
import app.librarycard.ToAddCardDirections
import app.ui.webview.StatusLevel
import app.ui.navigation.DismissAction
import app.ui.webview.showSnackbar
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition

@AndroidEntryPoint
class LibraryCardFragment : DialogFragment() {

    /**
     * The owner is requireParentFragment, so this dialog must be shown as a child fragment, and
     * the view model can outlive it.
     */
    val cardViewModel: LibraryCardViewModel by viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    val args: LibraryCardFragmentArgs by navArgs()

    @Inject
    lateinit var bitmapProvider: BitmapProvider

    @Inject
    lateinit var libraryCardService: LibraryCardService

    lateinit var viewPagerAdapter: SelectedLibraryCardFragmentAdapter

    lateinit var binding: FragmentLibraryCardBinding
    /**
     * This is read only in setCards; while it is null, the ?. calls there do nothing.
     */
    var tabHolder: ProgressTabLayoutMediator? = null

    /**
     * ADD_CARD makes the next setCards call jump to the last page once and then reset this to
     * INITIAL.
     */
    var pendingState: LibraryCardState = LibraryCardState.INITIAL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentLibraryCardBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = cardViewModel
        binding.bitmapProvider = bitmapProvider
        // The !! operator throws if the inflated layout has no toolbar, because the binding types
        // it as nullable.
        val toolbar = binding.toolbar!!
        setUpToolbar(toolbar)
        toolbar.setNavigationOnClickListener { dismiss() }
        this.binding = binding
        // The observer is registered only if the dialog already has a window here; the
        // WeakReference means the observer does not keep that window reachable.
        dialog?.window?.let { window -> lifecycle.addObserver(DialogWindowObserver(WeakReference(window))) }
        setUpFragment(this)
        return binding.root
    }

    override fun onDestroy() {
        // These are three separate request keys, so each parent listener gets its own bundle.
        // cardSwitched is read before it is cleared on the shared view model, so the next opening
        // starts from false.
        parentFragmentManager.setFragmentResult("personalizedTitle", bundleOf("personalizedTitle" to true))
        parentFragmentManager.setFragmentResult("isCardSwitched", bundleOf("isCardSwitched" to cardViewModel.cardSwitched))
        parentFragmentManager.setFragmentResult("LIBRARY_CARD", bundleOf("isDismissed" to true))
        cardViewModel.cardSwitched = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The variant picks the entry source for the same screen name; any other variant logs
        // nothing.
        when (args.variant) {
            LibraryCardVariant.ACCOUNT -> {
                analyticsViewModel.logPageView(name = AnalyticsScreenName.LIBRARY_CARDS, entrySource = AnalyticsSection.FROM_HOME)
            }
            LibraryCardVariant.FAVOURITE -> {
                analyticsViewModel.logPageView(name = AnalyticsScreenName.LIBRARY_CARDS, entrySource = AnalyticsSection.FROM_SETTINGS)
            }
            LibraryCardVariant.TERMS_AGREEMENT -> {
                analyticsViewModel.logPageView(name = AnalyticsScreenName.LIBRARY_CARDS, entrySource = AnalyticsSection.FROM_UNREGISTER)
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This marks the next cards update as coming from an add, so setCards moves the pager to
        // the last page.
        setFragmentResultListener("addCardListener") { _, _ ->
            pendingState = LibraryCardState.ADD_CARD
            cardViewModel.addLibraryCard()
        }
        // A "LOGIN" result re-authenticates with the stored number and PIN without the
        // canAuthenticate check that the button applies.
        setFragmentResultListener("LOGIN") { _, _ -> cardViewModel.authenticate(cardViewModel.cardNumber, cardViewModel.pinNumber) }

        binding.buttonLogin?.setOnClickListener { if (cardViewModel.canAuthenticate) cardViewModel.authenticate(cardViewModel.cardNumber, cardViewModel.pinNumber) }

        binding.buttonClose?.setOnClickListener { dismiss() }
        binding.buttonClose?.text = cardViewModel.getDismissActionDescription(DismissAction.CLOSE)
        // Where the library allows several cards: the log-in page as "add card" (its card comes back through
        // "addCardListener"), or, with eight cards kept, the max-cards message (LibraryCardClickHandler kind 0's role).
        binding.buttonAddCard?.apply {
            visibility = if (cardViewModel.canAddCards) View.VISIBLE else View.GONE
            text = cardViewModel.addCardText
            setOnClickListener {
                // A null cards value counts as zero cards, so the add page can open before the
                // list first loads.
                if ((cardViewModel.cards.value?.size ?: 0) < 8) {
                    applyFragmentTag(this@LibraryCardFragment, ToAddCardDirections(Presenter.LIBRARY_CARD, NavigationTransition.FROM_LIBRARY_CARD))
                } else {
                    binding.root.showSnackbar(cardViewModel.maxCardsMessage, StatusLevel.CRITICAL)
                }
            }
        }
        binding.cardsTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position follows the sorted order built in setCards, which can differ
                // from the order in cardViewModel.cards.
                tab?.let { cardViewModel.onCardSelected(it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The cards as stored as the dialog opens: a switch elsewhere (the Borrowing tab's) may have moved the default flag
        // since the opener's view model read them.
        lifecycleScope.launch { cardViewModel.refreshLibraryCardsSuspend() }
        // Each emission rebuilds the adapter and the mediator through setCards.
        cardViewModel.cards.observe(viewLifecycleOwner) { cards -> setCards(cards) }
        cardViewModel.close.observe(viewLifecycleOwner) { result ->
            if (result == true) {
                dismiss()
            }
        }
        // resId is passed to Toast.makeText as a string resource ID; null means there is nothing
        // to show.
        cardViewModel.errorMessageText.observe(viewLifecycleOwner) { resId ->
            if (resId != null) Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
        }
        // The position indexes the pager, so it must follow the sorted page order from setCards;
        // the jump is not animated.
        cardViewModel.selectedLibraryCard.observe(viewLifecycleOwner) { position ->
            binding.cardsPager.setCurrentItem(position, false)
        }
        // Only user swipes are blocked; setCurrentItem calls, such as the one from the selection
        // observer, still move the pager.
        cardViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.cardsPager.isUserInputEnabled = !loading
        }
    }

    fun setCards(cards: List<LibraryCard>) {
        // The sorts are stable, so current cards come first, then cards that need authentication,
        // with the original order kept inside each group.
        // A card is active (its page reads so, its barcode in colour) while it is the signed-in one.
        cards.forEach { it.hasShownSheet = it.barcode == cardViewModel.sharedPreferenceStorage.accountBarcode }
        // For example, cards A (needs authentication), B (default) and C (neither) come out as B,
        // A, C. The first sort puts A ahead of B and C, and the second lifts B to the front while
        // keeping A before C.
        val preferredCards = cards
            .sortedByDescending { it.isAuthenticationRequired }
            .sortedByDescending { it.isDefault }
        // A new adapter is made on every update, tied to childFragmentManager and to this
        // fragment's lifecycle rather than the view's lifecycle.
        val fragmentAdapter = SelectedLibraryCardFragmentAdapter(childFragmentManager, lifecycle).apply {
            submitList(preferredCards)
        }

        viewPagerAdapter = fragmentAdapter

        with(binding) {
            tabHolder?.view?.background =
                ResourcesCompat.getDrawable(requireContext().resources, 2131230879, null)
            tabHolder?.view?.backgroundTintList =
                ColorStateList.valueOf(requireContext().getColor(2131099706))
            cardsPager.adapter = viewPagerAdapter
        }

        // Each tab is labelled with its card holder's name.
        TabLayoutMediator(binding.cardsTab, binding.cardsPager) { tab, position -> tab.text = preferredCards[position].fullName }.attach()

        // preferredCards has the same size as cards, so cards.size - 1 is the last pager position;
        // with 3 cards, page 2 is shown.
        if (pendingState == LibraryCardState.ADD_CARD) {
            val index = cards.size - 1
            binding.cardsPager.setCurrentItem(index, false)
            pendingState = LibraryCardState.INITIAL
        }
    }

    override fun getTheme(): Int {
        return 2132082705
    }

    // No Hilt base: the injected members are made on attach, as the card page's base does.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These assignments replace whatever was injected into the fields, so each attach creates
        // fresh instances.
        bitmapProvider = BitmapProvider()
        libraryCardService = LibraryCardService()
    }
}
