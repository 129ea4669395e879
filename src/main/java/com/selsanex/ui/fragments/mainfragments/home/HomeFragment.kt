/*
 * Drives the home dashboard screen. It inflates a data-bound list layout tied to the shared
 * HomeViewModel, loads the library logo into the header, and wires the header buttons, borrowing
 * tiles and pull-to-refresh to view model calls or navigation. Other screens post results under
 * fixed keys, and each result triggers a refresh, an unread-message recount, an event refetch or a
 * rating snackbar. LiveData from both activity-scoped view models drives navigation, the refresh
 * spinner and the section list, which showSections hands to one DashboardSectionAdapter. The
 * companion object runs the two-step consortia tooltip, which hides the screen from accessibility
 * services until the second step's callback calls markConsortiaTooltipShown.
 */
package com.selsanex.ui.fragments.mainfragments.home

import app.account.AnalyticsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import app.ui.binding.ListScreenBinding
import events.Dispatcher
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.DashboardSearchAction
import com.selsanex.core.datamodels.RatingState
import com.selsanex.core.datamodels.TooltipUseCase
import com.selsanex.helpers.Arguments
import com.selsanex.helpers.Presenter
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.consortiamembers.NavigateFrom
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import com.selsanex.ui.viewhelpers.NavigationFlow
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexWrap
import dagger.hilt.android.AndroidEntryPoint
import app.adapter2.DashboardSectionAdapter
import dashboard.FlexboxAdapter
import app.adapter2.TextSectionAdapter
import app.library.LiveDataObserverAdapter
import home.HomeNavigator
import app.home.HomeRefreshListener
import home.HomeSearchTarget
import home.HomeSectionKey
import home.HomeTitleTarget
import app.home.HomeViewModel
import imageloading.ImageLoadListener
import com.bumptech.glide.request.target.DrawableImageViewTarget
import javax.inject.Inject
import listeners.ListenerRegistry
import app.borrowing.ToWebFragment
import sections.SectionHeaderAdapter
import showcase.ShowcaseConfig
import app.credentials.SharedPreferenceStorage
import app.strings2.BorrowingStringKey
import app.strings2.LibrarySelectionStringKey
import tooltips.TooltipQueue
import utils.createShowcase
import utils.isTablet
import utils.navigate
import app.ui.webview.StatusLevel
import app.ui.webview.forEachDescendant
import app.ui.webview.runDelayed
import app.ui.webview.setOnClickHandler
import app.ui.webview.showSnackbar
import app.library.support.ConnectivityHelper
import com.selsanex.core.datamodels.webcontent.Card
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.AnalyticsEvent
import com.selsanex.core.datamodels.AnalyticsEventNameOneOf
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Hilt injects sharedPreferenceStorage. Both view models come from the activity, so they outlive
 * this fragment's views and are shared with the activity's other fragments.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), HomeNavigator {

    companion object {
        /**
         * Returns early when home is disabled or when CONSORTIA is already in the stored tooltip
         * list. The first tooltip points at libraryIconView, or at headerLayout when that is null.
         * The second points at the settings button. Both are queued on one TooltipQueue bound to
         * the scroll view, so they show in sequence.
         */
        fun showConsortiaTooltips(fragment: HomeFragment, libraryIconView: View? = null, headerLayout: TextView? = null) {
            if (!fragment.homeViewModel.isHomeEnabled()) return

            val toolTipUseCaseList =
                    fragment.homeViewModel.sharedPreferenceStorage.toolTipList ?: emptyList()
            if (toolTipUseCaseList.contains(TooltipUseCase.CONSORTIA)) return

            // Turns accessibility off for the header, tiles, empty section and bottom navigation
            // while the tooltips are up. markConsortiaTooltipShown turns it back on.
            fragment.setLayoutMode(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

            val nestedScroll = fragment.binding?.nestedScrollView
            val closeTooltip = HomeRefreshListener(fragment)
            val tooltipQueue = TooltipQueue(nestedScroll, closeTooltip)

            val firstShowcase = createShowcase(
                    fragment,
                    ShowcaseConfig(
                            "CONSORTIA_TOOLTIP_1",
                            LibrarySelectionStringKey.TOOLTIP_1_TITLE.key,
                            LibrarySelectionStringKey.TOOLTIP_1_MESSAGE.key,
                            LibrarySelectionStringKey.TOOLTIP_1_ACCESSIBILITY_LABEL.key,
                            1,
                            null),
                    libraryIconView ?: headerLayout,
                    fragment.homeViewModel)
            // The trailing lambda is given only to this second config, while the first config
            // passes null in that slot. The CONSORTIA flag is therefore tied to the last step of
            // the sequence.
            val secondConfig = ShowcaseConfig(
                    "CONSORTIA_TOOLTIP_2",
                    LibrarySelectionStringKey.TOOLTIP_2_TITLE.key,
                    LibrarySelectionStringKey.TOOLTIP_2_MESSAGE.key,
                    LibrarySelectionStringKey.TOOLTIP_2_ACCESSIBILITY_LABEL.key,
                    2) { markConsortiaTooltipShown(fragment) }
            val settingsButton = fragment.binding?.headerBinding?.settingsImageButton

            tooltipQueue.add(firstShowcase, createShowcase(fragment, secondConfig, settingsButton, fragment.homeViewModel))
            tooltipQueue.show()
        }

        fun markConsortiaTooltipShown(fragment: HomeFragment) {
            // Appends CONSORTIA to the stored list, or to a new list when none is stored, and
            // assigns the list back to storage. Calling this twice adds CONSORTIA twice; the
            // contains check in showConsortiaTooltips still matches.
            fragment.sharedPreferenceStorage.toolTipList = (fragment.sharedPreferenceStorage.toolTipList
                    ?: ArrayList()).apply {
                add(TooltipUseCase.CONSORTIA)
            }

            // make everything usable
            fragment.setLayoutMode(View.IMPORTANT_FOR_ACCESSIBILITY_YES)

            fragment.binding?.headerBinding?.logoImageView?.runDelayed(50)
        }

        fun navigateToHomeTitle(fragment: HomeFragment, title: String) {
            fragment.navigate(HomeTitleTarget(Presenter.HOME, title))
        }

        /**
         * Opens search with the action's request and title, marked as coming from home.
         */
        fun navigateToDashboardSearch(fragment: HomeFragment, action: DashboardSearchAction) {
            fragment.run {
                navigate(HomeSearchTarget(action.request, Presenter.HOME, NavigatedFrom.HOME, action.title))
            }
        }
    }

    val homeViewModel: HomeViewModel by activityViewModels()
    private val activityViewModel: AnalyticsViewModel by activityViewModels()

    @Inject lateinit var sharedPreferenceStorage: SharedPreferenceStorage

    /**
     * Holds a value only between onCreateView and onDestroyView. It is public so the companion
     * helpers can reach the header and scroll view. Every use goes through ?., so a callback that
     * arrives after the view is gone does nothing.
     */
    var binding: ListScreenBinding? = null

    private var firstTooltipHolder: DashboardSectionAdapter? = null
    private var flexboxAdapter: FlexboxAdapter? = null
    private var firstSectionHolder: DashboardSectionAdapter? = null
    private var secondSectionHolder: DashboardSectionAdapter? = null
    private var thirdSectionHolder: DashboardSectionAdapter? = null
    private var fourthSectionHolder: DashboardSectionAdapter? = null
    private var listAdapter: TextSectionAdapter? = null
    private var fifthSectionHolder: DashboardSectionAdapter? = null
    private var sixthSectionHolder: DashboardSectionAdapter? = null

    private var sectionHeaderAdapter: SectionHeaderAdapter? = null

    private var selectedIndex = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only when no binding is held. onDestroyView clears it, so each new view
        // hierarchy gets a fresh inflate and a fresh viewLifecycleOwner.
        if (binding == null) {
            binding = ListScreenBinding.inflate(layoutInflater, container, false).apply {
                viewModel = homeViewModel
                lifecycleOwner = viewLifecycleOwner
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Clears the shared tracking context when home leaves the foreground. onResume then logs a new
     * HOME page view each time the fragment returns.
     */
    override fun onPause() {
        super.onPause()
        activityViewModel.trackingContext.apply {
            screenName = null
            category = null
            label = null
            value = null
        }
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.logPageView(AnalyticsScreenName.HOME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Header Section

        binding?.headerBinding?.apply {
            // With home disabled the logo is a fixed bundled drawable. Otherwise Glide loads the
            // library icon.
            if (!homeViewModel.isHomeEnabled()) {
                logoImageView.run {
                    runDelayed(50)
                    setImageResource(2131231020)
                }
            } else {
                requireContext().apply {
                    // getLibraryIconInfo returns a pair: first is the icon to load, second is its
                    // last-modified time.
                    val libraryIcon = homeViewModel.getLibraryIconInfo().first
                    val lastModifiedTime = homeViewModel.getLibraryIconInfo().second

                    val libraryIconTarget = DrawableImageViewTarget(logoImageView)
                    val glideListener = ImageLoadListener { logoImageView.runDelayed(50) }
                    // The ObjectKey signature makes the last-modified time part of Glide's cache
                    // key. When the time changes, the icon is fetched again rather than served
                    // from the RESOURCE disk cache. A null time becomes 0L.
                    Glide.with(this)
                            .asDrawable()
                            .load(libraryIcon)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .listener(glideListener)
                            .signature(ObjectKey(lastModifiedTime ?: 0L))
                            .into(libraryIconTarget)
                }
            }
        }

        // Register Results
        setFragmentResultListener("personalizedTitle") { _, data ->
            data?.getString("personalizedTitle")?.let { navigateToHomeTitle(this, it) }
        }

        // Each listener reacts to a result key set by another screen. Only the title and rating
        // keys read the bundle. Registering a key again replaces the earlier listener for it.
        setFragmentResultListener("messageReadList") { _, _ ->
            homeViewModel.countUnreadSystemMessages()
        }

        setFragmentResultListener("rateCommentList") { _, _ ->
            homeViewModel.refresh()
        }

        setFragmentResultListener("LIBRARY_MESSAGES_LIST") { _, _ ->
            homeViewModel.countUnreadSystemMessages()
        }

        setFragmentResultListener("LIBRARY_CARD") { _, _ ->
            homeViewModel.refresh()
        }

        setFragmentResultListener("BARCODE_CHECKOUT") { _, _ ->
            homeViewModel.refresh()
        }

        setFragmentResultListener("CHECKOUT_SUCCESS") { _, _ ->
            homeViewModel.refresh()
        }

        setFragmentResultListener("RFID_CHECKOUT") { _, _ ->
            homeViewModel.refresh()
        }

        setFragmentResultListener("EVENTS_FILTER") { _, _ ->
            homeViewModel.fetchMyEvents()
        }

        // Reaction
        setFragmentResultListener("RATING") { _, result ->
            result?.getString("RATING")?.let { homeViewModel.setRatingState(it) }?.also(::showRatingMessage)
        }

        // Both rating keys pass the string to setRatingState and show a snackbar for the state it
        // returns. A missing string does nothing.
        setFragmentResultListener("RATING_COMMENT") { _, result ->
            result?.getString("RATING_COMMENT")?.let { homeViewModel.setRatingState(it) }?.also(::showRatingMessage)
        }

        setFragmentResultListener("memberLibrarySwitched") { _, _ ->
            homeViewModel.refresh()
        }

        // The customize-home screen closed: the sections are drawn again in the order it saved.
        setFragmentResultListener("CUSTOMIZE_HOME_SCREEN") { _, _ ->
            homeViewModel.refresh()
        }

        setFragmentResultListener("myEventsListener") { _, _ ->
            homeViewModel.fetchMyEvents()
        }

        // On tablets each child takes the full row and the layout wraps, so the tiles stack. On
        // phones each child takes a quarter of the width, does not grow, and wrapping is off, so
        // four tiles share one row.
        binding?.flexBoxLayout?.run {
            for (child in children) {
                val params = child.layoutParams as FlexboxLayout.LayoutParams
                if (this@HomeFragment.context.isTablet()) {
                    params.flexBasisPercent = 100f
                    binding?.flexBoxLayout?.flexWrap = FlexWrap.WRAP
                } else {
                    params.flexBasisPercent = 25f
                    params.flexGrow = 0f
                    binding?.flexBoxLayout?.flexWrap = FlexWrap.NOWRAP
                }
            }
        }

        binding?.headerBinding?.apply {
            libraryMessageImageButton.setOnClickHandler { homeViewModel.onLibraryMessagesClicked() }
            libraryCardImageButton.setOnClickHandler { homeViewModel.onLibraryCardClicked() }
            settingsImageButton.setOnClickHandler { homeViewModel.onSettingsClicked() }
            checkoutImageButton.setOnClickHandler { homeViewModel.onCheckoutClicked() }
            // The logo and title open the consortia member list only when home is enabled, the
            // same case in which the library icon is loaded.
            if (homeViewModel.isHomeEnabled()) {
                logoImageView.setOnClickHandler { navigateToConsortiaMembers() }
                logoTextView.setOnClickHandler { navigateToConsortiaMembers() }
            }
        }

        binding?.run {
            overdueLayout.setOnClickHandler { navigateToBorrowing(NavigationFlow.BORROWING_OVERDUE) }
            dueSoonLayout.setOnClickHandler { navigateToBorrowing(NavigationFlow.BORROWING_DUE_SOON) }
            readyLayout.setOnClickHandler { navigateToBorrowing(NavigationFlow.BORROWING_READY) }
            feeOwedLayout.setOnClickHandler { navigateToBorrowing(NavigationFlow.BORROWING_FEE_OWED) }
        }

        // Both analytics streams, this one and analyticsLiveData below, trigger a full home
        // refresh.
        activityViewModel.analyticsEvents.observe(viewLifecycleOwner, LiveDataObserverAdapter { homeViewModel.refresh() })
        homeViewModel.screenEvents.observe(viewLifecycleOwner) { navigateToDashboardSearch(this, it) }
        homeViewModel.navigation.observe(viewLifecycleOwner, LiveDataObserverAdapter { navigate(it as NavDirections) })
        // New blog posts end the pull-to-refresh spinner. showSections also ends it.
        homeViewModel.blogPosts.observe(viewLifecycleOwner) { binding?.swipeRefreshLayout?.isRefreshing = false }
        // invalidateAll re-evaluates every binding expression, so the layout shows the new news
        // items or online resources.
        homeViewModel.newsItems.observe(viewLifecycleOwner) { binding?.invalidateAll() }
        homeViewModel.onlineResources.observe(viewLifecycleOwner) { binding?.invalidateAll() }
        // Observed only to keep the source active
        homeViewModel.registeredEvents.observe(viewLifecycleOwner) { }
        homeViewModel.ratingShelf.observe(viewLifecycleOwner) { showRatingMessage(it) }
        activityViewModel.analyticsLiveData.observe(viewLifecycleOwner) { homeViewModel.refresh() }
        // The spinner starts off. Swiping hands this fragment to a HomeRefreshListener.
        binding?.swipeRefreshLayout?.apply {
            isRefreshing = false
            setOnRefreshListener(HomeRefreshListener(this@HomeFragment))
        }

        // The dashboard's sections, each a card with its items.
        homeViewModel.dashboardSections.observe(viewLifecycleOwner) { sections -> showSections(sections) }
    }

    fun navigateTo(flow: NavigationFlow, title: String, arguments: Arguments?) {
        navigate(ToWebFragment(flow, title, Presenter.HOME, arguments))
    }

    fun navigateToBorrowing(flow: NavigationFlow) {
        // Picks the title key for the web screen from the flow; any other flow gets the general
        // borrowing title. For example, BORROWING_READY opens with the ready-for-pickup key. The
        // key is passed, not resolved text.
        val title = when (flow) {
            NavigationFlow.BORROWING_OVERDUE -> BorrowingStringKey.CHECKED_OUT_STATUS_OVERDUE.key
            NavigationFlow.BORROWING_FEE_OWED -> BorrowingStringKey.HEADER_FEES.key
            NavigationFlow.BORROWING_DUE_SOON -> BorrowingStringKey.CHECKED_OUT_STATUS_COMING_DUE.key
            NavigationFlow.BORROWING_READY -> BorrowingStringKey.HOLD_STATUS_READY_FOR_PICKUP.key
            else -> BorrowingStringKey.BORROWING_TITLE.key
        }
        navigate(ToWebFragment(flow, title, Presenter.HOME))
    }

    fun navigateToConsortiaMembers() {
        // Registers a dispatcher callback that updates the consortia count, then opens the member
        // list. Each call registers one more callback.
        ListenerRegistry.register(Dispatcher.getInstance()) {
            homeViewModel.updateConsortiaCount()
        }

        navigate(HomeSectionKey(Presenter.HOME, NavigateFrom.HOME))
    }

    /**
     * Sets mode on every descendant of the header, the flexbox tiles, the empty section and the
     * activity's bottom navigation. The recycler view is handled on its own: NO hides it together
     * with all its items, and any other mode sets only the list itself to NO, leaving its items
     * reachable. The host activity must be MainActivity, or the cast throws.
     */
    fun setLayoutMode(mode: Int) {
        binding?.apply {
            headerBinding.mainLayout.forEachDescendant { it.importantForAccessibility = mode }
            flexBoxLayout.forEachDescendant { it.importantForAccessibility = mode }
            recyclerView.importantForAccessibility = if (mode == View.IMPORTANT_FOR_ACCESSIBILITY_NO) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            emptySectionBinding.emptySectionLayout.forEachDescendant { it.importantForAccessibility = mode }
        }
        (requireActivity() as MainActivity).binding.bottomNav.forEachDescendant { it.importantForAccessibility = mode }
    }

    /**
     * Maps the state to the view model's message for it. Null, NONE and an unset message show
     * nothing; any other message shows as a success snackbar on the root. For example, DELETED
     * with ratingDeletedMessage holding text shows that text.
     */
    fun showRatingMessage(state: RatingState?) {
        (state ?: return).run {
            when(this) {
                RatingState.NONE -> null
                RatingState.POSTED -> homeViewModel.ratingPostedMessage.value
                RatingState.UPDATED -> homeViewModel.ratingUpdatedMessage.value
                RatingState.DELETED -> homeViewModel.ratingDeletedMessage.value
            } }?.run { binding?.root?.showSnackbar(this, StatusLevel.SUCCESS) }
    }

    /** Keeps [view] from taking another tap for half a second, so one card opens once. */
    fun avoidFastDoubleClick(view: View) {
        // The view is enabled again by a posted runnable rather than a timer, so the re-enable
        // runs on the view's own message queue.
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 500L)
    }

    /** A web content card is logged as a content click and opens its page in the browser. */
    fun onCardClick(card: Card) {
        // Logs BC_CONTENT_CLICK with the card's title text, URL and post type. A card without a
        // URL is still logged but opens nothing.
        activityViewModel.logEvent(AnalyticsEvent(AnalyticsEventNameOneOf.BC_CONTENT_CLICK.toString(),
            mapOf("content_title" to card.title.text, "content_url" to card.url, "content_type" to card.postType)))
        card.url?.let { ConnectivityHelper.openUrl(requireContext(), it) }
    }

    /** Shows [sections] in the list, making its adapter the first time. */
    fun showSections(sections: List<DashboardSection>) {
        // Returns when there is no view.
        val list = binding?.recyclerView ?: return
        binding?.swipeRefreshLayout?.isRefreshing = false
        val adapter = firstTooltipHolder
        // A new adapter is built when none exists or when the list holds a different one, for
        // example after the view was recreated with a new RecyclerView. Otherwise the same adapter
        // receives the new sections.
        if (adapter == null || list.adapter !== adapter) {
            // With no item animator, replacing the sections redraws the cards without change
            // animations.
            list.itemAnimator = null
            list.layoutManager = LinearLayoutManager(requireContext())
            firstTooltipHolder = DashboardSectionAdapter(sections, this, 6).also { list.adapter = it }
        } else {
            adapter.setItems(sections)
        }
    }
}
