package com.selsanex.ui.fragments.mainfragments.shelves

import app.format.formatDisplayName
import app.adapter.SavedSearchesAdapter
import app.adapters.DelegateAdapter
import adapters.Callback
import app.account.AnalyticsViewModel
import R4.PlainListItem
import app.librarycard.LibraryCardViewModel
import U3.ShelfLinkDelegate
import app.cards2.UserSwitchFragment
import app.cards2.UserSwitchSheet
import app.accountswitch.AccountSessionManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MyShelvesBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.library.ShelvesInfoEvent
import app.library.DisplayLoading
import n6.ShelfItem
import app.library.support.MenuItemUtils
import app.library.support.FragmentUtilsKt
import app.library.support.setupToolbar
import app.shelves.ui.DashboardViewModel
import app.shelves.ui.MyShelvesObserver
import app.credentials.SharedPreferenceStorage
import app.librarycard.LibraryCardDialogMessage
import app.librarycard.RefreshMode
import app.shelves.ui.SectionBooks
import app.shelves.ui.SectionHeader
import app.shelves.ui.ShelfLinkItem
import app.borrowing.ToWebFragment
import u4.SectionBooksDelegate
import java.util.Locale

/**
 * Dashboard of the user's shelves, with the library card switcher in the toolbar.
 */
@AndroidEntryPoint
class MyShelvesFragment : Fragment() {

    @Inject
    lateinit var accountManager: AccountSessionManager

    lateinit var binding: MyShelvesBinding
    /**
     * Activity-scoped, so shelf state outlives this fragment's view; the LoadedState check in
     * onViewCreated relies on that.
     */
    val shelvesViewModel: DashboardViewModel by activityViewModels()
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    val libraryCardViewModel: LibraryCardViewModel by viewModels()

    lateinit var listAdapter: SavedSearchesAdapter

    var userSwitchSheet: UserSwitchSheet? = null
    private var shownCardError: Any? = null
    private var shownCardRemoval: Any? = null
    var userSwitchFragment: UserSwitchFragment? = null

    private fun getToolbarItem(toolbar: Toolbar): MenuItem =
        toolbar.menu.findItem(R.id.action_item)

    private fun getToolbarTextView(toolbar: Toolbar): TextView? =
        getToolbarItem(toolbar).actionView?.findViewById(2131362262)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MyShelvesBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MyShelvesFragment.shelvesViewModel
        }


        with(binding.toolbar) {
            // Read once when the view is created, not observed; the !! throws if
            // uiControlsVisibility has no value yet.
            getToolbarItem(this).isVisible = shelvesViewModel.uiControlsVisibility.value!!

            // This sets the visibility of the TextView within the
            // menu item's action view.
            getToolbarTextView(this)?.let {
                // Uses the same flag as the menu item, so the label never shows while its item is
                // hidden.
                it.visibility = if (shelvesViewModel.uiControlsVisibility.value!!) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            setupToolbar()

            val item = getToolbarItem(this)
            // The title and the content description both use the library card name, so screen
            // readers announce the same text.
            item.title = shelvesViewModel.getLibraryCardName()
            MenuItemUtils.setContentDescription(item, shelvesViewModel.getLibraryCardName())
            item.actionView?.setOnClickListener {
                shelvesViewModel.onLibraryCardClick()
            }

            getToolbarTextView(this)?.apply {
                // The username is read once here; later changes do not update the label until the
                // view is recreated.
                text = formatDisplayName(shelvesViewModel.username.value.orEmpty(), Locale.getDefault())
                contentDescription = shelvesViewModel.getLibraryCardName()
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Dismissed on pause so the switcher does not stay up over another screen; a sheet that
        // was never shown is null and skipped.
        userSwitchSheet?.dismiss()
        userSwitchFragment?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        analyticsViewModel.logPageView(AnalyticsScreenName.SHELVES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Maps each shelf row class to its delegate; the analytics map is captured now, so later
        // changes to it do not reach this adapter.
        listAdapter = SavedSearchesAdapter(
            mapOf(
                ShelfLinkItem::class.java to ShelfLinkDelegate(shelvesViewModel) { item ->
                    handleItem(item)
                },
                SectionHeader::class.java to DelegateAdapter(SectionHeader::class.java, Callback { }, SECTION_HEADER),
                PlainListItem::class.java to DelegateAdapter(PLACEHOLDER, PlainListItem::class.java),
                SectionBooks::class.java to SectionBooksDelegate(
                    shelvesViewModel,
                    shelvesViewModel.carouselAnalyticsNamesToLink.value,
                    { book -> MyShelvesObserver(this, OPEN_TITLE).invoke(book) },
                    { item -> handleItem(item) }
                )
            )
        )

        binding.toolbar.setupToolbar()

        with(binding.itemList) {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireActivity())
        }

        // Both shelfItems and pagingLoader feed the same adapter, so whichever emits last decides
        // what the list shows.
        shelvesViewModel.shelfItems.observe(viewLifecycleOwner) { items ->
            listAdapter.submitList(items)
        }
        shelvesViewModel.itemClickEvent.observe(viewLifecycleOwner) { item ->
            handleItem(item)
        }
        shelvesViewModel.pagingLoader.observe(viewLifecycleOwner) { list ->
            listAdapter.submitList(list)
        }
        // An empty result hides the whole list rather than showing empty rows.
        shelvesViewModel.noResults.observe(viewLifecycleOwner) { isEmpty ->
            binding.itemList.isVisible = !isEmpty
        }
        // Library card changes are forwarded to the shared dashboard model so the toolbar and
        // shelves follow the selected card.
        libraryCardViewModel.libraryCardName.observe(viewLifecycleOwner) { name ->
            shelvesViewModel.onLibraryCardChanged(name)
        }
        libraryCardViewModel.libraryCardsPosition.observe(viewLifecycleOwner) { position ->
            shelvesViewModel.onLibraryCardPositionChanged(position)
        }
        libraryCardViewModel.libraryInfo.observe(viewLifecycleOwner) { info ->
            shelvesViewModel.onLibraryInfoChanged(info)
        }
        // The card item opens the card switcher; the card picked there becomes the active one.
        shelvesViewModel.cardSwitcherRequested.observe(viewLifecycleOwner) { requested ->
            if (requested) showCardSwitcher()
        }
        // What comes of a switch goes through MyShelvesObserver: the switched card's snackbar and
        // reload, a failed log-in's dialog or snackbar, a removed card's snackbar.
        val onCardSwitched = MyShelvesObserver(this, CARD_SWITCHED)
        libraryCardViewModel.isRemoving.observe(viewLifecycleOwner) { switched ->
            onCardSwitched(switched)
            if (switched) libraryCardViewModel.hideRemoveProgress()
        }
        // The view model keeps its last error and removal; a view made again (back from another
        // page) doesn't show them a second time.
        val onCardError = MyShelvesObserver(this, CARD_ERROR)
        libraryCardViewModel.error.observe(viewLifecycleOwner) { event ->
            if (event !== shownCardError) onCardError(event).also { shownCardError = event }
        }
        val onCardRemoved = MyShelvesObserver(this, CARD_REMOVED)
        libraryCardViewModel.removeResult.observe(viewLifecycleOwner) { result ->
            if (result !== shownCardRemoval) onCardRemoved(result).also { shownCardRemoval = result }
        }
        shelvesViewModel.loaderHeight.observe(viewLifecycleOwner) { h ->
            binding.headerLayout.loaderHeight = h
        }

        // A fresh fetch runs on every view creation; only the loading indicator is skipped when
        // data is already loaded.
        with(shelvesViewModel) {
            // Keep already loaded shelves on screen; otherwise show the loading state.
            if (shelvesState.value !is ShelvesInfoEvent) {
                shelvesState.value = DisplayLoading
            }
            // When scope is null, shelf links are not loaded, but fetchShelves still runs.
            scope?.launch {
                loadShelfLinks()
            }
            fetchShelves()
        }
    }

    /**
     * Only link items navigate; book sections and headers ignore clicks.
     */
    fun handleItem(item: ShelfItem) = when (item) {
        is SectionBooks, is SectionHeader -> Unit
        is ShelfLinkItem -> {
            val webLink = item.shelfListItem.webLink
            FragmentUtilsKt.applyFragmentTag(
                this,
                ToWebFragment(
                    webLink.url,
                    Presenter.MY_SHELVES,
                    webLink.link,
                    webLink.titleKey
                )
            )
        }
        else -> Unit
    }

    /** The analytics model, which also carries the request to reload the home tab after a card change. */
    fun getAccountViewModel(): AnalyticsViewModel = analyticsViewModel

    /** The signed-in patron's stored values. */
    val sharedPreferenceStorage: SharedPreferenceStorage
        get() = libraryCardViewModel.sharedPreferenceStorage

    /** The dialog about a card whose log-in failed was closed with its action: the card is removed. */
    fun onLibraryCardDialogClosed(event: LibraryCardDialogMessage) {
        libraryCardViewModel.removeCard(event.libraryCard, RefreshMode.FORCED)
    }

    /** Shows the card switcher; a picked card is switched to. */
    private fun showCardSwitcher() {
        shelvesViewModel.cardSwitcherRequested.value = false
        userSwitchFragment = UserSwitchFragment.showUserSwitcher(this) { card -> libraryCardViewModel.addCard(card) }
    }

    /** Closes the card switcher, in whichever form it is shown. */
    fun dismissCardSwitcher() {
        userSwitchSheet?.dismiss()
        userSwitchFragment?.dismiss()
    }

    // No Hilt base: the fragment's view models come from the activity's factory (the app's graph).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    companion object {
        /** DelegateAdapter's kinds: its default branch is the section header row, 7 a row without data. */
        const val SECTION_HEADER = 28
        const val PLACEHOLDER = 7

        /** [MyShelvesObserver]'s roles: a card switched to, a failed switch, a removed card, a tapped title. */
        const val CARD_SWITCHED = 3
        const val CARD_ERROR = 4
        const val CARD_REMOVED = 5
        const val OPEN_TITLE = 7

        /** The toolbar's card item. */
        fun menuItem(toolbar: Toolbar): MenuItem = toolbar.menu.findItem(R.id.action_item)

        /** The card holder's name in the toolbar's card item. */
        fun titleView(toolbar: Toolbar): TextView? = menuItem(toolbar).actionView?.findViewById(2131362262)
    }
}
