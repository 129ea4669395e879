/*
 * Drives the home screen: it loads the patron's account status and the dashboard, builds the list
 * of dashboard sections, and exposes them with counts, spoken labels and navigation events as
 * LiveData for data binding. A refresh sets a loading state and launches DashboardDataLoader in
 * viewModelScope. The section loaders form a chain: for-later shelf, registered events, online
 * resources, news, blogs, then the rating shelf. Each step either launches its own loader or, when
 * its header is hidden or its flag is off, calls the next step. The last step falls through to
 * publishSections, which orders the sections and stores a ShelvesInfoEvent in mutableLibraryState.
 * The MediatorLiveData wired in init copies that event into dashboardSections, and most other
 * values are maps over accountStatus, the unread-message count or dashboardSections.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.cards.CardsStorage
import app.cards.UserPreferenceStorage
import app.config.FeatureFlag
import app.config.FeatureFlagProvider
import app.config.LocalizationSource
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.images.ViewActionListener
import app.library.DisplayEmpty
import app.library.DisplayItem
import app.library.DisplayLoading
import app.library.EmptyShelves
import app.library.ShelvesInfoEvent
import app.library.LibraryInformationProvider
import app.config.BibManager
import app.config.DashboardManager
import app.performance.AnalyticsTracer
import app.performance.BridgeDirection
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.TraceName
import app.strings2.DashboardSectionBuilder
import app.strings2.ErrorStringKey
import app.strings2.HomeStringKey
import app.strings2.LocaleProvider
import app.strings2.LocalizableError
import app.library.support.ColorParser
import app.library.support.StringFormatter
import app.util.isRead
import com.selsanex.R
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.RatingState
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.core.datamodels.ShelfType
import app.library.LiveEventWrapper
import app.strings2.RatingStrings
import com.selsanex.core.datamodels.DashboardSearchAction
import com.selsanex.helpers.Presenter
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Because of the StringProvider delegation, a bare getStringForKey call inside this class goes to
 * stringsDataSource. So the titles below read from the same source whether or not they name
 * stringsDataSource explicitly.
 */
class HomeViewModel(
    private val stringsDataSource: StringProvider,
    private val linksDataSource: LocalizationSource,
    val dashboardManager: DashboardManager,
    val bibManager: BibManager,
    val sharedPreferenceStorage: SharedPreferenceStorage,
    val libraryInformationProvider: LibraryInformationProvider,
    private val featureFlagProvider: FeatureFlagProvider,
    private val performanceManager: AnalyticsTracer,
    val localeProvider: LocaleProvider,
    val cardsStorage: CardsStorage,
    val userPreferenceStorage: UserPreferenceStorage
) : ViewModel(), ViewActionListener, StringProvider by stringsDataSource {

    /**
     * Each title is looked up on first read and then kept for the ViewModel's lifetime.
     */
    val myAccountTitle by lazy { getStringForKey(HomeStringKey.MY_ACCOUNT.key) }
    val systemMessagesTitle by lazy { getStringForKey(HomeStringKey.SYSTEM_MESSAGE.key) }
    val greeting by lazy { stringsDataSource.getStringForKey(HomeStringKey.HOME_GREETING.key) }
    val checkedOutLabel by lazy { stringsDataSource.getStringForKey(HomeStringKey.CHECKED_OUT.key) }
    val holdsLabel by lazy { stringsDataSource.getStringForKey(HomeStringKey.HOLDS.key) }
    val finesLabel by lazy { getStringForKey(HomeStringKey.FINES.key) }
    val forLaterTitle by lazy { getStringForKey(HomeStringKey.FOR_LATER_SHELF.key) }
    val blogPostsTitle by lazy { getStringForKey(HomeStringKey.BLOG_POSTS.key) }
    val newsTitle by lazy { getStringForKey(HomeStringKey.NEWS.key) }
    val onlineResourcesTitle by lazy { getStringForKey(HomeStringKey.ONLINE_RESOURCES.key) }
    val eventsTitle by lazy { stringsDataSource.getStringForKey(HomeStringKey.EVENTS.key) }
    val ratingShelfTitle by lazy { stringsDataSource.getStringForKey(HomeStringKey.RATING_SHELF.key) }
    val registeredEventsTitle by lazy { stringsDataSource.getStringForKey(HomeStringKey.REGISTERED_EVENTS_TITLE.key) }
    val linksTitle by lazy { stringsDataSource.getStringForKey(HomeStringKey.LINKS.key) }
    val viewAllUpcomingEventsLabel by lazy { stringsDataSource.getStringForKey(HomeStringKey.VIEW_ALL_UPCOMING_EVENTS.key) }
    /**
     * Captures the provider's value on first read. The methods below instead read
     * libraryInformationProvider.libraryInformation fresh each time.
     */
    val libraryInformation by lazy { libraryInformationProvider.libraryInformation }

    /**
     * In this class it is only raised, by refresh(merged = true), which keeps the current sections
     * on screen while reloading.
     */
    val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading


    val mutableLibraryState = MutableLiveData<DisplayItem<*>>(EmptyShelves)
    /**
     * An identity map: a separate LiveData that mirrors mutableLibraryState. It starts as
     * EmptyShelves until refresh sets DisplayLoading.
     */
    val libraryState: LiveData<DisplayItem<*>> = mutableLibraryState.map { it }

    val mutableDashboardData = MutableLiveData<DashboardDataModel>()
    val dashboardData: LiveData<DashboardDataModel> = mutableDashboardData

    /**
     * Fed from mutableLibraryState through the source added in init, and also written directly by
     * applyDashboardData and moveRatingShelfToTop. Its source is only observed while
     * dashboardSections has an active observer.
     */
    val mutableDashboardSections = MediatorLiveData<List<DashboardSection>>()
    val dashboardSections: LiveData<List<DashboardSection>> = mutableDashboardSections

    private val mutableSystemMessageCount = MutableLiveData<Int>()

    /**
     * For example, a count of 3 gives "3", while 0 gives null so no badge text shows. Nothing is
     * emitted until countUnreadSystemMessages has set a count.
     */
    val systemMessagesBadge: LiveData<String?> = mutableSystemMessageCount.map { count ->
        if (count > 0) count.toString() else null
    }
    val hasUnreadSystemMessages: LiveData<Boolean> = mutableSystemMessageCount.map { it > 0 }


    private val mutableSections = MutableLiveData<List<DashboardSection>>()
    val sections: LiveData<List<DashboardSection>> = mutableSections

    /**
     * Each flag is read from featureFlagProvider once, on first use, and that answer is kept.
     */
    private val systemMessagesEnabled by lazy {
        featureFlagProvider.isEnabled(FeatureFlag.SYSTEM_MESSAGES)
    }
    private val accountSummaryEnabled by lazy {
        featureFlagProvider.isEnabled(FeatureFlag.ACCOUNT_SUMMARY)
    }
    private val forLaterShelfEnabled by lazy {
        featureFlagProvider.isEnabled(FeatureFlag.FOR_LATER_SHELF)
    }
    private val eventsEnabled by lazy {
        featureFlagProvider.isEnabled(FeatureFlag.EVENTS)
    }
    private val staffListsEnabled by lazy {
        featureFlagProvider.isEnabled(FeatureFlag.STAFF_LISTS)
    }
    private val onlineResourcesEnabled by lazy {
        featureFlagProvider.isEnabled(FeatureFlag.ONLINE_RESOURCES)
    }
    private val blogsEnabled by lazy {
        featureFlagProvider.isEnabled(FeatureFlag.BLOGS)
    }
    private val newsEnabled by lazy {
        featureFlagProvider.isEnabled(FeatureFlag.NEWS)
    }
    private val ratingShelfEnabled by lazy {
        featureFlagProvider.isEnabled(FeatureFlag.RATING_SHELF)
    }
    private val homeCustomizationEnabled by lazy {
        featureFlagProvider.isEnabled(FeatureFlag.HOME_CUSTOMIZATION)
    }
    private val defaultSectionOrderEnabled by lazy {
        featureFlagProvider.isEnabled(FeatureFlag.SECTION_ORDER)
    }
    private val myEventsEnabled by lazy {
        featureFlagProvider.isEnabled(FeatureFlag.MY_EVENTS)
    }

    /**
     * Null when no parent consortium information is stored. It is only used to find the selected
     * library's icon.
     */
    private val consortiumMembers  by lazy {
        sharedPreferenceStorage.parentConsortiumInformation?.consortium?.list
    }

    private val homeEnabledFlag by lazy { featureFlagProvider.isEnabled(FeatureFlag.HOME) }

    private val mutableRawLibraryItemsData = MutableLiveData<List<Any>>()
    val rawLibraryItemsData: LiveData<List<Any>> = mutableRawLibraryItemsData

    /**
     * The source for every account tile value below. Each map re-runs whenever a new status is set
     * here.
     */
    val accountStatus = MutableLiveData<AccountStatus>()

    val personalizedTitle = MutableLiveData<String>()

    /**
     * The status's count is passed as the "count" placeholder of the formatted string; for
     * example, overdueCount 2 fills it with "2".
     */
    val overdueAccessibilityLabel: LiveData<String> = accountStatus.map { status ->
        StringFormatter.formatStringResource(this, HomeStringKey.OVERDUE_ACCESSIBILITY_LABEL.key, hashMapOf("count" to status?.overdueCount.toString()))
    }
    val dueSoonAccessibilityLabel: LiveData<String> = accountStatus.map { status ->
        StringFormatter.formatStringResource(this, HomeStringKey.DUE_SOON_ACCESSIBILITY_LABEL.key, hashMapOf("count" to status?.dueSoonCount.toString()))
    }
    val readyAccessibilityLabel: LiveData<String> = accountStatus.map { status ->
        StringFormatter.formatStringResource(this, HomeStringKey.READY_ACCESSIBILITY_LABEL.key, hashMapOf("count" to status?.readyCount.toString()))
    }
    val feeOwedAccessibilityLabel: LiveData<String> = accountStatus.map { status ->
        StringFormatter.formatStringResource(this, HomeStringKey.FEE_OWED_ACCESSIBILITY_LABEL.key, hashMapOf("count" to status?.feesOwed.toString()))
    }

    /**
     * False both when no status is set yet and when the count is 0, so a tile shows only for a
     * positive count.
     */
    val hasOverdue: LiveData<Boolean> = accountStatus.map { it != null && it.overdueCount > 0 }
    val hasDueSoon: LiveData<Boolean> = accountStatus.map { it != null && it.dueSoonCount > 0 }
    val hasReady: LiveData<Boolean> = accountStatus.map { it != null && it.readyCount > 0 }
    val hasFeeOwed: LiveData<Boolean> = accountStatus.map { it != null && it.feesOwed > 0 }

    /**
     * Always the same key, but emitted only once accountStatus has a value, so the label appears
     * together with the counts.
     */
    val overdueLabelKey: LiveData<String> = accountStatus.map { HomeStringKey.OVERDUE_LABEL.key }
    val dueSoonLabelKey: LiveData<String> = accountStatus.map { HomeStringKey.DUE_SOON_LABEL.key }
    val readyLabelKey: LiveData<String> = accountStatus.map { HomeStringKey.READY_LABEL.key }
    val feeOwedLabelKey: LiveData<String> = accountStatus.map { HomeStringKey.FEE_OWED_LABEL.key }


    /**
     * The mediator source is added before refresh runs. That way the DisplayLoading value and the
     * later ShelvesInfoEvent both pass through the same path.
     */
    init {
        dashboardFetch()
        mutableDashboardSections.addSource(mutableLibraryState) { state ->
            if (state is ShelvesInfoEvent) {
                // Only a ShelvesInfoEvent carries sections. Loading, empty or error states leave
                // the previously shown sections untouched.
                mutableDashboardSections.value = state.value as List<DashboardSection>
            }
        }
        refresh(merged = false)
    }

    /**
     * The refresh button label is given only when the error is not a maintenance error; otherwise
     * it is null and no button shows. The button's click reaches onPrimaryClick.
     */
    fun errorState(error: LocalizableError): DisplayEmpty {
        // 2131230945 is the error illustration drawable
        return DisplayEmpty(LocalizableError.formatDescription(error, this), 2131230945, null,
            if (!error.isUnderMaintenance()) getStringForKey(ErrorStringKey.REFRESH_BUTTON.key) else null, null, null, 52)
    }

    /**
     * The first step of the section chain. When its header is visible and the flag is on,
     * AccountDashboardLoader takes over and the early return stops the direct hand-off. Otherwise
     * the chain goes straight on to registered events with the same list.
     */
    fun loadForLaterShelf(sections: ArrayList<DashboardSection>, merge: Boolean) {
        if (isHeaderVisible(HomeStringKey.FOR_LATER_SHELF) && forLaterShelfEnabled) {
            viewModelScope.launch {
                AccountDashboardLoader(this@HomeViewModel, sections, merge).load()
            }
            return
        }
        this.loadRegisteredEvents(sections, merge)
    }

    /**
     * Counts the messages that are not marked read in the stored read data. For example, 5
     * messages with 2 recorded as read give 3. With no dashboard data or no message list, the
     * count is 0.
     */
    fun countUnreadSystemMessages() {
        mutableSystemMessageCount.value = mutableDashboardData.value?.systemMessagesList?.let { messages ->
            val reads = sharedPreferenceStorage.getReadMessagesData()
            messages.count { !it.isRead(reads) }
        } ?: 0
    }

    /**
     * A non-null title, other than the for-later shelf accessibility key, is put into the "format"
     * placeholder of the home title label. The for-later key, or a null formatted result, falls
     * back to the title's default-locale string. A null title gives null.
     */
    fun getHomeAccessibilityTitle(title: String?) : String? {
        return title?.takeIf { !it.equals(HomeStringKey.HOME_FOR_LATER_SHELF_ACCESSIBILITY_LABEL.key) }?.let {
            StringFormatter.formatStringResource(this@HomeViewModel, HomeStringKey.HOME_FORMAT_TITLE_ACCESSIBILITY_LABEL.key, hashMapOf(
                "format" to it))
        } ?: (title?.let {
            this.getDefaultLocaleString(it)
        })
    }

    /**
     * Fifth step of the chain: when blogs are hidden or disabled, it moves on to the rating shelf.
     */
    fun loadBlogPosts(sections: ArrayList<DashboardSection>, forceRefresh: Boolean) {
        if(isHeaderVisible(HomeStringKey.BLOG_POSTS) && blogsEnabled){
            viewModelScope.launch {
                BlogsSectionLoader(
                    this@HomeViewModel,
                    sections,
                    forceRefresh
                ).load()
            }
        } else {
            this.loadRatingShelf(sections,forceRefresh)
        }
    }

    /**
     * Finds the consortium member whose subdomain equals the selected library identifier and joins
     * that member's base URL and icon path. The pair's second value is the app-icon timestamp from
     * the library information.
     */
    fun getLibraryIconInfo() : Pair<String,Long?> {
        return Pair(consortiumMembers?.firstOrNull {
            it.subdomain == sharedPreferenceStorage.selectedLibraryIdentifier
        }.let {
            kotlin.jvm.internal.Intrinsics.stringPlus(it?.baseUrl, it?.iconLogo)
        }, libraryInformationProvider.libraryInformation?.imageTimestamps?.appIcon)
    }

    /**
     * Fourth step of the chain: when news is hidden or disabled, it moves on to blog posts.
     */
    fun loadNews(sections: ArrayList<DashboardSection>, forceRefresh: Boolean) {
        if(isHeaderVisible(HomeStringKey.NEWS) && newsEnabled){
            viewModelScope.launch {
                NewsSectionLoader(
                    this@HomeViewModel,
                    sections,
                    forceRefresh
                ).load()
            }
        } else {
            this.loadBlogPosts(sections,forceRefresh)
        }
    }

    /**
     * Third step of the chain. Both the disabled flag and the hidden header lead on to news; the
     * section loads only when both checks pass.
     */
    fun loadOnlineResources(sections: ArrayList<DashboardSection>, forceRefresh: Boolean) {
        if(onlineResourcesEnabled){
            if(isHeaderVisible(HomeStringKey.ONLINE_RESOURCES)){
                viewModelScope.launch {
                    loadOnlineResourcesSection(sections, forceRefresh)
                }
            } else {
                this.loadNews(sections,forceRefresh)
            }
        } else {
            this.loadNews(sections,forceRefresh)
        }
    }


    /**
     * The last step of the chain. When the rating shelf is shown, its loader gets the sections
     * gathered so far. Otherwise they are published as they are.
     */
    fun loadRatingShelf(sections: ArrayList<DashboardSection>,  merge: Boolean, menuLibraryIcon: Pair<String,Long?>?=null, onMenuItemClick: (()->Unit)?=null, isDebug: ((String)-> Unit)? = null) {
        if(isHeaderVisible(HomeStringKey.RATING_SHELF) && ratingShelfEnabled){
            viewModelScope.launch {
                loadShelvesSection(Pair(ShelfType.COMPLETED, true), sections, onMenuItemClick, merge, isDebug)
            }
            return
        }
        this.publishSections(sections)
    }

    /**
     * Loads only when the header is visible, the library reports events enabled (a null value
     * counts as off) and the MY_EVENTS flag is on. Every other case passes the list on to online
     * resources.
     */
    fun loadRegisteredEvents(sections: ArrayList<DashboardSection>, merge: Boolean) {
        if (isHeaderVisible(HomeStringKey.REGISTERED_EVENTS_TITLE)) {
            if (libraryInformationProvider.libraryInformation?.isEventsEnabled == true &&
                featureFlagProvider.isEnabled(FeatureFlag.MY_EVENTS)) {
                viewModelScope.launch {
                    loadRegisteredEventsSection(sections, merge)
                }
                return
            }
            this.loadOnlineResources(sections,merge)
        } else {
            this.loadOnlineResources(sections,merge)
        }
    }


    /**
     * The error state's refresh button reloads with the full loading state, replacing the error.
     */
    override fun onPrimaryClick() {
        this@HomeViewModel.refresh(merged = false)
    }

    override fun onSecondaryClick() {

    }

    /**
     * Only events, online resources and upcoming events have a "view all" label. Every other type
     * gives null without a string lookup. For example, EVENTS gives the text for
     * VIEW_ALL_EVENTS_ACCESSIBILITY_LABEL.
     */
    fun getSectionViewAllLabel(section: DashboardSection): String? {
        return section.type.takeIf {
            true
        }?.let {
            when (it) {
                DashboardSectionType.EVENTS ->HomeStringKey.VIEW_ALL_EVENTS_ACCESSIBILITY_LABEL
                DashboardSectionType.ONLINE_RESOURCES -> HomeStringKey.ONLINE_RESOURCES_VIEW_ALL_ACCESSIBILITY_LABEL
                DashboardSectionType.MY_UPCOMING_EVENTS -> HomeStringKey.VIEW_ALL_UPCOMING_EVENTS
                else -> null
            }
        }?.let { getStringForKey(it.key) }
    }

    fun isHomeEnabled() : Boolean{
        return homeEnabledFlag
    }

    // A header is hidden only when a saved customization for it exists and is not visible.
    fun isHeaderVisible(key: HomeStringKey): Boolean {
        // With no stored settings, or no entry for the key, the header counts as visible. When a
        // key appears more than once, the first entry decides.
        val homeSettings = (sharedPreferenceStorage.homeCustomizationSettings as List<HomeCustomizationDataModel>?)
        val setting = homeSettings?.firstOrNull { it.header == key }
        return !(setting != null && !setting.isVisible)
    }

    /**
     * merged = false swaps the screen state to DisplayLoading, which hides the header. merged =
     * true leaves the sections in place and raises isLoading instead. The render trace START is
     * recorded before the loader is launched.
     */
    fun refresh(merged: Boolean = false) {
        dashboardFetch()
        if (!merged) {
            mutableLibraryState.value = DisplayLoading
        } else {
            mutableIsLoading.value = true
        }
        recordRenderState(PerformanceEvent.START)
        viewModelScope.launch {
            DashboardDataLoader(this@HomeViewModel).load()
        }
    }


    /**
     * Does nothing when no rating shelf section is shown. Otherwise it publishes the sections
     * without the rating shelf, then runs the rating-shelf step with merge = true on the remaining
     * list.
     */
    fun moveRatingShelfToTop(menuLibraryIcon: Pair<String,Long?>, onMenuItemClick: (()->Unit)?=null, isDebug: ((String)-> Unit)? = null){
        val index = dashboardSections.value?.indexOfFirst { it.type  == DashboardSectionType.RATING_SHELF }.takeIf { it != -1 }
        index?.let {
            val temp = this@HomeViewModel.dashboardSections.value?.toMutableList()
            temp?.removeAt(it)
            mutableDashboardSections.value = temp?.toList()

            // setValue is synchronous, so this reads back the list just stored, which no longer
            // has the rating shelf.
            val list = dashboardSections.value?: emptyList<DashboardSection>()
            loadRatingShelf(ArrayList(list), true, menuLibraryIcon, onMenuItemClick, isDebug)
        }
    }

    /**
     * Launches the account status load without waiting for it. Both init and each refresh call
     * this.
     */
    private fun dashboardFetch() {
        viewModelScope.launch {
            loadAccountStatus()
        }
    }

    private fun recordRenderState(value: PerformanceEvent) {
        performanceManager.trace(TraceCategory.HOME, TraceName.HOME_RENDER, value, BridgeDirection.NATIVE)
    }
    /**
     * Only updates sections that are already shown. A rebuilt section replaces the one of the same
     * type, and new types are not added. When the rebuilt list has no EVENTS section, the shown
     * one is dropped. For example, shown [EVENTS, BLOGS] with rebuilt [BLOGS'] gives [BLOGS'].
     * Shown [BLOGS] with rebuilt [EVENTS', NEWS] stays [BLOGS]. With nothing shown yet, the result
     * is empty.
     */
    fun applyDashboardData(dashboardDataModel: DashboardDataModel, isRefreshing: Boolean) {
        mutableDashboardData.value= dashboardDataModel
        // Events are built only on a refresh and only when the library reports events enabled.
        val eventsEnabled = if (isRefreshing) {
            libraryInformationProvider.libraryInformation?.isEventsEnabled == true
        } else {
            false
        }
        val fetchedSections = DashboardSectionBuilder(dashboardDataModel, this, sharedPreferenceStorage.preferredEventFilters, (sharedPreferenceStorage.homeCustomizationSettings as List<HomeCustomizationDataModel>?)).buildSections(eventsEnabled)
        val newSections = fetchedSections.toMutableList()
        val containsEvents = newSections.any { it.type == DashboardSectionType.EVENTS }
        val currentSections = if (containsEvents.not()) {
            mutableDashboardSections.value?.filterNot { it.type == DashboardSectionType.EVENTS }
        } else {
            mutableDashboardSections.value
        }.orEmpty()
        val newSectionsMap = newSections.associateBy { it.type }
        mutableDashboardSections.value = currentSections.map {
            newSectionsMap[it.type] ?: it
        }
    }

    // Adds the custom links section, orders the sections and publishes them as the new state.
    fun publishSections(sections: ArrayList<DashboardSection>) {
        // The links section is added only when its header is visible and the library has at least
        // one custom link. Its position is the CUSTOM_LINKS ordinal.
        val linksKey = HomeStringKey.LINKS
        if (isHeaderVisible(linksKey)) {
            val links = libraryInformationProvider.libraryInformation?.customLinks
            val linksData = if (!links.isNullOrEmpty()) DashboardData(list = links) else null
            val linksSection = linksData?.let {
                val type = DashboardSectionType.CUSTOM_LINKS
                DashboardSection(type, linksKey.key, listOf(it), position = type.ordinal)
            }
            if (linksSection != null) {
                sections.add(linksSection)
            }
        }
        var ordered = sections.sortedBy { it.position }
        // Fixed order, used only when default ordering is on and customization is off. Only the
        // first section of each listed type is kept, in this order. Types not listed, such as
        // MY_UPCOMING_EVENTS, are left out.
        if (defaultSectionOrderEnabled && !homeCustomizationEnabled) {
            ordered = listOf(
                ordered.firstOrNull { it.type == DashboardSectionType.STAFF_LIST },
                ordered.firstOrNull { it.type == DashboardSectionType.EVENTS },
                ordered.firstOrNull { it.type == DashboardSectionType.FOR_LATER_SHELF },
                ordered.firstOrNull { it.type == DashboardSectionType.BIBS },
                ordered.firstOrNull { it.type == DashboardSectionType.ON_ORDER },
                ordered.firstOrNull { it.type == DashboardSectionType.CUSTOM_LINKS },
                ordered.firstOrNull { it.type == DashboardSectionType.ONLINE_RESOURCES },
                ordered.firstOrNull { it.type == DashboardSectionType.BLOGS },
                ordered.firstOrNull { it.type == DashboardSectionType.NEWS },
                ordered.firstOrNull { it.type == DashboardSectionType.RATING_SHELF }
            ).filterNotNull()
        } else if (homeCustomizationEnabled) {
            val primaryColor = libraryInformationProvider.libraryInformation?.branding?.primaryBrandColor?.let {
                ColorParser.parseColor(it)
            }
            val customizations = (sharedPreferenceStorage.homeCustomizationSettings as List<HomeCustomizationDataModel>?)?.toMutableList() ?: ArrayList()
            // -1 when the stored customizations have no events header. In that case no
            // registered-events entry is inserted.
            val eventsIndex = customizations.indexOfFirst { it.header == HomeStringKey.EVENTS }
            // Registered events are placed where the events header sits, if not customized yet.
            if (customizations.none { it.header == HomeStringKey.REGISTERED_EVENTS_TITLE } &&
                featureFlagProvider.isEnabled(FeatureFlag.MY_EVENTS)) {
                val info = libraryInformationProvider.libraryInformation
                if (info != null && info.isEventsEnabled && eventsIndex > -1) {
                    // Inserted just before the events entry, taking its index. The 0 position is a
                    // placeholder that the renumbering below replaces.
                    customizations.add(eventsIndex, HomeCustomizationDataModel(HomeStringKey.REGISTERED_EVENTS_TITLE, 0, true, primaryColor))
                }
            }
            // Renumbers every entry by its index in the list. For example, [NEWS, EVENTS] gets
            // positions 0 and 1.
            customizations.forEach { it.position = customizations.indexOf(it) }
            // Saving the list means that on the next call the registered-events entry is found, so
            // it is inserted only once.
            sharedPreferenceStorage.homeCustomizationSettings = customizations
            val savedCustomizations = (sharedPreferenceStorage.homeCustomizationSettings as List<HomeCustomizationDataModel>?).orEmpty()
            if (savedCustomizations.isNotEmpty()) {
                ordered.forEach { section ->
                    val position = savedCustomizations.firstOrNull {
                        it.header == section.headerKey(section.type)
                    }?.position
                    // A section with no saved entry, or a negative saved position, keeps the
                    // position it already had before the final sort.
                    if (position != null && position > -1) {
                        section.position = position
                    }
                }
            }
            ordered = ordered.sortedBy { it.position }
        }
        // The mediator set up in init copies this event into dashboardSections.
        mutableLibraryState.value = ShelvesInfoEvent(ordered)
    }


    /** The sections the home screen watches by kind: each is the dashboard's section of that type, when shown. */
    val blogPosts: LiveData<DashboardSection?> = dashboardSections.map { sections -> sections.firstOrNull { it.type == DashboardSectionType.BLOGS } }
    val newsItems: LiveData<DashboardSection?> = dashboardSections.map { sections -> sections.firstOrNull { it.type == DashboardSectionType.NEWS } }
    val onlineResources: LiveData<DashboardSection?> = dashboardSections.map { sections -> sections.firstOrNull { it.type == DashboardSectionType.ONLINE_RESOURCES } }
    val registeredEvents: LiveData<DashboardSection?> = dashboardSections.map { sections -> sections.firstOrNull { it.type == DashboardSectionType.MY_UPCOMING_EVENTS } }

    /**
     * Loads the patron's registered events again into the sections on screen (the events filter and my-events results):
     * only that section is replaced (or added, or dropped when none is left); the other sections stay as they are.
     */
    fun fetchMyEvents() {
        // Returns without any change unless the header is visible, the library reports events
        // enabled and MY_EVENTS is on.
        if (!isHeaderVisible(HomeStringKey.REGISTERED_EVENTS_TITLE) || libraryInformationProvider.libraryInformation?.isEventsEnabled != true
            || !featureFlagProvider.isEnabled(FeatureFlag.MY_EVENTS)) return
        viewModelScope.launch {
            val fetched = ArrayList<DashboardSection>()
            val result = (dashboardManager as app.errors.LoginRepository).getRegisteredEvents()
            // A failed fetch leaves the shown sections as they are.
            if (result !is com.selsanex.core.datamodels.Outcome.Success) return@launch
            // The section is kept only when its first data entry has a non-empty list. Otherwise
            // fetched stays empty, and the upcoming-events section is dropped on publish.
            result.value.mapToData().takeIf { it.list.firstOrNull()?.list?.isNotEmpty() == true }?.let { fetched.add(it) }
            val shown = dashboardSections.value.orEmpty().filterNot { it.type == DashboardSectionType.MY_UPCOMING_EVENTS }
            // The links section is removed here because publishSections adds it again; keeping it
            // would show it twice.
            publishSections(ArrayList(shown.filterNot { it.type == DashboardSectionType.CUSTOM_LINKS } + fetched))
        }
    }

    /** The rating screen's result, by name; an unknown name gives no state. */
    fun setRatingState(value: String): RatingState? = RatingState.values().firstOrNull { it.name == value }

    private val mutableNavigation = MutableLiveData<LiveEventWrapper>()

    /** The screens the header's buttons open, each handed out once. */
    val navigation: LiveData<LiveEventWrapper> = mutableNavigation

    /** The library messages. */
    fun onLibraryMessagesClicked() {
        // Each navigation is wrapped in LiveEventWrapper, so the event is handed out once, as the
        // documented navigation rule states.
        mutableNavigation.value = LiveEventWrapper(ToLibraryMessagesAction(Presenter.HOME))
    }

    /** The library card. */
    fun onLibraryCardClicked() {
        mutableNavigation.value = LiveEventWrapper(ToLibraryCardAction(Presenter.HOME))
    }

    /** The settings. */
    fun onSettingsClicked() {
        mutableNavigation.value = LiveEventWrapper(ToProfileAction(Presenter.HOME))
    }

    /** The self-checkout: the RFID checkout where the library reads its items by RFID (its presenter HOME by default), else the camera checkout. */
    fun onCheckoutClicked() {
        mutableNavigation.value = LiveEventWrapper(
            if (featureFlagProvider.isEnabled(FeatureFlag.RFID_CHECKOUT)) ActionOnlyNavDirections(R.id.action_to_rfid_checkout)
            else ToCheckoutAction(Presenter.HOME))
    }

    /**
     * A section's "view all" (or the on-order card's action), the search it stands for: each is handed out once, so the
     * home's view made again on coming back does not open it again.
     */
    val screenEvents: MutableLiveData<DashboardSearchAction> = object : MutableLiveData<DashboardSearchAction>() {
        // Set by every setValue, which postValue also reaches on the main thread. It is cleared
        // when an observer consumes the value.
        private var pending = false

        override fun setValue(value: DashboardSearchAction?) {
            pending = true
            super.setValue(value)
        }

        override fun observe(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in DashboardSearchAction>) {
            // For example, setting action A marks it pending, and the observer gets A and clears
            // the flag. When a recreated view observes again, LiveData redelivers A, but the flag
            // is false, so it is skipped.
            super.observe(owner) { if (pending) { pending = false; observer.onChanged(it) } }
        }
    }

    /** The outcome of a rating made from the rating shelf. */
    val ratingShelf = MutableLiveData<RatingState?>()

    /** The message shown once a rating is posted. */
    val ratingPostedMessage: LiveData<String> = MutableLiveData(getStringForKey(RatingStrings.RATING_POST_REQUEST_SUCCESS_MESSAGE.key))

    /** The message shown once a rating is changed. */
    val ratingUpdatedMessage: LiveData<String> = MutableLiveData(getStringForKey(RatingStrings.RATING_UPDATE_REQUEST_SUCCESS_MESSAGE.key))

    /** The message shown once a rating is removed. */
    val ratingDeletedMessage: LiveData<String> = MutableLiveData(getStringForKey(RatingStrings.RATING_DELETE_REQUEST_SUCCESS_MESSAGE.key))

    /** Another member library was chosen: the dashboard is loaded for it. */
    fun updateConsortiaCount() = refresh()

    /*
     * What the home layout's binding (HoldDetailBinding) reads: the account tiles' counts, whether
     * each tile has any, their spoken labels, and the screen's state.
     */

    /** The overdue tile's count. */
    @JvmField val pickupDate: LiveData<String?> = accountStatus.map { it?.overdueCount?.toString() }

    /** The due-soon tile's count. */
    @JvmField val estimated: LiveData<String?> = accountStatus.map { it?.dueSoonCount?.toString() }

    /** The ready tile's count. */
    @JvmField val readyDate: LiveData<String?> = accountStatus.map { it?.readyCount?.toString() }

    /** The fees tile's amount, in dollars. */
    @JvmField val holdText: LiveData<String?> = accountStatus.map { it?.let { NumberFormat.getCurrencyInstance(Locale.US).format(it.feesOwed) } }

    /**
     * These are the same LiveData objects as the account flags and labels above, under the names
     * the binding reads. Each pair always carries identical values.
     */
    @JvmField val overdue: LiveData<Boolean> = hasOverdue
    @JvmField val dueSoon: LiveData<Boolean> = hasDueSoon
    @JvmField val ready: LiveData<Boolean> = hasReady
    @JvmField val fee: LiveData<Boolean> = hasFeeOwed
    @JvmField val holdStatus: LiveData<String> = overdueAccessibilityLabel
    @JvmField val pickup: LiveData<String> = dueSoonAccessibilityLabel
    @JvmField val shelf: LiveData<String> = readyAccessibilityLabel
    @JvmField val feeDescription: LiveData<String> = feeOwedAccessibilityLabel

    /** The screen's state: loading, the sections, or empty/error. */
    @JvmField val displayItem: LiveData<DisplayItem<*>> = libraryState

    /** The text for a string key. */
    fun translate(key: String?): String? = key?.let { getStringForKey(it) }

    /*
     * What the header's binding (ItemLibraryCardBindingImpl) reads.
     */

    /** The header's state, which hides it while loading. */
    @JvmField val viewState: LiveData<DisplayItem<*>> = libraryState

    /** The patron's greeting under the logo. */
    @JvmField val subtitleText: LiveData<String> = personalizedTitle

    /** Whether there are unread library messages, which the messages button's icon shows. */
    @JvmField val iconToggled: LiveData<Boolean> = hasUnreadSystemMessages

    /** The messages button's spoken label, with the unread count when there are any. */
    @JvmField val iconDescription: LiveData<String> = systemMessagesBadge.map { badge ->
        listOfNotNull(systemMessagesTitle, badge).joinToString(", ")
    }

    /** Whether the self-checkout button shows: the library checks out by barcode or by RFID. */
    @JvmField val showPrimaryButton: LiveData<Boolean> = MutableLiveData(featureFlagProvider.isEnabled(FeatureFlag.SELF_CHECKOUT) ||
        featureFlagProvider.isEnabled(FeatureFlag.RFID_CHECKOUT))

    /** Whether the greeting shows. */
    @JvmField val showSubtitle: LiveData<Boolean> = MutableLiveData(true)

    /** The self-checkout button's spoken label. */
    @JvmField val primaryButtonLabel: LiveData<String> = MutableLiveData(getStringForKey(HomeStringKey.CHECKOUT_ITEMS.key))

    /** The library's name, the logo's spoken label. */
    @JvmField val titleLabel: LiveData<String> = MutableLiveData(getLibraryFullName())

    /** The text for a string key. */
    fun getLabel(key: String?): String? = translate(key)

    /** The event filters the dashboard is loaded with, read when the events filter opens. */
    val preferences: javax.inject.Provider<com.selsanex.core.datamodels.EventsFilterPreferences?> =
        javax.inject.Provider { (dashboardManager as app.errors.LoginRepository).getEventsFilterPreferences() }
}
