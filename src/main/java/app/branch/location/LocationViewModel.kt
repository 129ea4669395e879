/*
 * Backs a library branch's detail page: it fetches one branch through libraryManager, publishes it
 * as a load state and turns it into the ordered list of display sections the page renders.
 * loadLocationDetail drives the flow. loadLocation fetches the branch, and applyLocationModel maps
 * it off the main thread, marks preferred branches, stores the first branch in location and sets
 * loadState. Only after that is location read to publish locationDetail and sections.
 * buildBranchSections also starts a fetch of the branch's events, which arrive on their own
 * through locationEventsLiveData. The class hands its string, link, locale, dismiss-description
 * and feature-flag interfaces to its constructor arguments, so passing this to helpers gives them
 * all of those providers at once.
 */
package app.branch.location

import app.locations2.LocationDataUpdater
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.config.FeatureFlagProvider
import app.config.LocalizationSource
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.holder.HoursPresenter
import app.library.support.DateFormats
import app.library.DisplayEmpty
import app.library.DisplayItem
import app.library.EmptyShelves
import app.library.LiveEventWrapper
import app.library.ShelvesInfoEvent
import app.library.LibraryInformationLoader
import app.library.support.BranchHoursFormatter
import app.library.support.ConnectivityHelper
import app.library.support.StringFormatter
import app.strings2.BranchStringKey
import app.strings2.DashboardSectionBuilder
import app.strings2.ErrorStringKey
import app.strings2.LocaleProvider
import app.strings2.LocalizableError
import app.strings2.LocationStrings
import app.dismiss.DismissActionDescriptionProvider
import com.selsanex.R
import com.selsanex.core.datamodels.AvailabilityHours
import com.selsanex.core.datamodels.BranchClosure
import com.selsanex.core.datamodels.BranchContact
import com.selsanex.core.datamodels.BranchSections
import com.selsanex.core.datamodels.BranchStatus
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.Hours
import com.selsanex.core.datamodels.InformationItem
import com.selsanex.core.datamodels.LinkType
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.LocationDataModel
import com.selsanex.core.datamodels.Name
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SectionType
import contact.ContactFormatter
import extensions.isEmptyOrNull
import extensions.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.performance.AnalyticsTracer
import app.config.LibraryManager
import app.errors.LoginRepository
import app.util.StringUtils
import java.util.Locale

/**
 * Passing this to FetchDataEngine, HoursEngine, DashboardSectionBuilder and LocalizableError works
 * because of the interface delegation declared below, not because the view model implements those
 * lookups itself.
 */
class LocationViewModel(
    val context: Context,
    private val stringsDataSource: StringProvider,
    private val linksDataSource: LocalizationSource,
    private val localeProvider: LocaleProvider,
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    private val featureFlagProvider: FeatureFlagProvider,
    private val libraryManager: LibraryManager,
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    private val performanceManager: AnalyticsTracer
) : ViewModel(),
    StringProvider by stringsDataSource, LocalizationSource by linksDataSource,
    LocaleProvider by localeProvider, DismissActionDescriptionProvider by dismissActionDescriptionProvider,
    FeatureFlagProvider by featureFlagProvider {

    /**
     * Starts as EmptyShelves, so the title mapping gives null until a branch has been applied; the
     * title is read only when the state is a ShelvesInfoEvent whose value is a LocationData.
     */
    private val loadState: MutableLiveData<DisplayItem<*>> =
        MutableLiveData(EmptyShelves); val loadStateTitle =
        loadState.map { item -> ((item as? ShelvesInfoEvent)?.value as? LocationData)?.name }
    /**
     * Follows the same rule as the title: displayHours of the shown branch, or null for the empty
     * and error states.
     */
    val locationHours =
        loadState.map { item -> ((item as? ShelvesInfoEvent)?.value as? LocationData)?.displayHours }

    /**
     * Exposed only as read-only LiveData so that only this class can emit navigation events.
     */
    private val navigationEvents = MutableLiveData<LiveEventWrapper>()
    val navigationEventsLiveData: LiveData<LiveEventWrapper> = navigationEvents

    /**
     * Holds the first branch from the last successful load; a failed load does not clear it, so it
     * keeps any earlier branch.
     */
    var location: LocationData? = null
        private set

    /**
     * Built on first access, like the engines and loader below, so a page that never uses one
     * never creates it.
     */
    val library by lazy {
        Engine(context, libraryManager)
    }
    val event by lazy {
        FetchDataEngine(libraryManager, this)
    }
    private val hours by lazy {
        HoursEngine(this)
    }
    /**
     * The loader is used only after a branch has been applied and the device is connected; the
     * cast requires libraryManager to also be a LoginRepository.
     */
    private val shelves by lazy {
        LibraryInformationLoader(context, sharedPreferenceStorage, libraryManager as LoginRepository)
    }

    // The device's location from the tracker's callback (UiActionHandler's default case); null when none came.
    val currentLocation = MutableLiveData<android.location.Location?>()

    /** The device-location tracker whose callback is UiActionHandler's default case. */
    val locationTracker = lazy(LocationDelegateFactory(this, 3))

    /**
     * Receives the branch's events section from loadBranchEvents with postValue, so it can be
     * filled from any thread.
     */
    private val locationEvents = MutableLiveData<LiveEventWrapper>()
    val locationEventsLiveData: LiveData<LiveEventWrapper> = locationEvents

    /** The page's render trace. */
    val performanceTracker: AnalyticsTracer get() = performanceManager

    /** What the page shows: loading, the branch, or an error display. */
    val loadingState: MutableLiveData<DisplayItem<*>> get() = loadState

    /** The language the page's days and names are written in. */
    val languageManager = LanguageManager(localeProvider)

    /**
     * Set only by loadLocationDetail, and only when location is non-null after loading.
     */
    private val mutableLocationDetail = MutableLiveData<LocationData>()
    /** The branch the page shows, once loaded. */
    val locationDetail: LiveData<LocationData> = mutableLocationDetail

    private val mutableSections = MutableLiveData<LiveEventWrapper>()
    /** The branch's sections (name, hours, closures, contacts, facilities, features), each list once. */
    val sections: LiveData<LiveEventWrapper> = mutableSections

    /** A localized text by key. */
    fun getString(key: String): String = getStringForKey(key)

    /** Loads the branch with [id] and hands on it and its sections. */
    suspend fun loadLocationDetail(id: String) {
        // Must finish before location is read; on an error it sets the error display and leaves
        // location as it was.
        loadLocation(id)
        location?.let {
            mutableLocationDetail.value = it
            mutableSections.value = LiveEventWrapper(buildBranchSections(it))
        }
    }

    /**
     * Builds up to six sections in a fixed order (name, hours, closures, contact, facilities,
     * features) and drops any that turned out empty; only the name section is always present. A
     * null branch gives an empty list and starts no event load.
     */
    fun buildBranchSections(branch: LocationData?): List<BranchSections> {
        if (branch == null) {
            return emptyList()
        }
        // The event fetch runs on its own and does not hold back the sections; it is skipped when
        // the branch has no id.
        viewModelScope.launch {
            branch.id?.let { loadBranchEvents(it) }
        }

        // Falls back to the device locale so that times, weekday names and the open status are
        // always formatted with some locale.
        val locale = localeProvider.locale ?: Locale.getDefault()

        // Add header section
        val nameSection = BranchSections(
            "", SectionType.NAME,
            Name(
                "", branch.name ?: "",
                BranchHoursFormatter.computeBranchStatus(stringsDataSource, branch, locale),
                branch.distanceDisplayText, branch.distanceAccessibilityLabel,
                branch.isPreferred == true, branch.preferenceDisplayText
            )
        )

        // One presenter formats every day's regular ranges and resolves partial special hours
        // below, so all rows use the same locale and strings.
        val holder = HoursPresenter(stringsDataSource, branch, locale)

        // Add hours section
        val hours = mutableListOf<Hours>()
        // A non-empty hours note becomes the first row of the hours section, with an empty title
        // and no hours.
        if (branch.hoursNote.isNotNullOrEmpty()) {
            hours.add(Hours("", "", false, hourNote = branch.hoursNote))
        }
        // For each day, hoursText joins the regular ranges with newlines, or becomes the closed
        // string when the day has no ranges; a special-hours status, if any, replaces it.
        hours.addAll(holder.buildWeekHours()?.map { data ->
            val hoursText = data.hours?.joinToString("\n") { ContactFormatter.formatHours(it, holder) }
                ?: stringsDataSource.getStringForKey(BranchStringKey.BRANCH_CLOSED.getKey())
            // No special hours gives a null status, so the row shows hoursText. Otherwise the pair
            // records open or closed and the text to show.
            val status = data.specialHours?.let { special ->
                val availability = AvailabilityHours(special.openTime, special.closeTime)
                val open = availability.openTime?.let { DateFormats.formatTime(it, locale) }
                val close = availability.closeTime?.let { DateFormats.formatTime(it, locale) }
                // Both special times blank marks the day closed; the second value stays null
                // because the closed string is put in later.
                if (open.isEmptyOrNull() && close.isEmptyOrNull()) {
                    BranchStatus.CLOSED to null
                } else if (!open.isNotNullOrEmpty() || !close.isNotNullOrEmpty()) {
                    // A special entry with only one of its two times is completed from the regular
                    // hours. With exactly one regular range, the missing side is copied from that
                    // range; with several ranges, the presenter looks up the ranges that follow or
                    // come before the given time.
                    if ((data.hours?.size ?: 0) == 1) {
                        // One regular range: the missing special time is taken from it
                        data.specialHours?.let { single ->
                            val singleHours = AvailabilityHours(single.openTime, single.closeTime)
                            val regularClose = data.hours?.firstOrNull()?.closeTime?.let { DateFormats.formatTime(it, locale) }
                            val regularOpen = data.hours?.firstOrNull()?.openTime?.let { DateFormats.formatTime(it, locale) }
                            val specialOpen = singleHours.openTime?.let { DateFormats.formatTime(it, locale) }
                            val specialClose = singleHours.closeTime?.let { DateFormats.formatTime(it, locale) }
                            if (specialClose.isEmptyOrNull() && specialOpen.isEmptyOrNull()) {
                                null
                            } else if (specialClose.isEmptyOrNull() && specialOpen.isNotNullOrEmpty()) {
                                // Example: special open 10:00, no special close, regular range
                                // 9:00 to 17:00 gives the formatted 10:00 and 17:00 joined by an
                                // en dash.
                                val range = AvailabilityHours(specialOpen, regularClose)
                                BranchStatus.OPEN to listOfNotNull(range.openTime, range.closeTime)
                                    .joinToString("\u2013")
                            } else if (specialOpen.isEmptyOrNull() && specialClose.isNotNullOrEmpty()) {
                                // The mirror case: special close only, so the regular open time
                                // starts the range.
                                val range = AvailabilityHours(regularOpen, specialClose)
                                BranchStatus.OPEN to listOfNotNull(range.openTime, range.closeTime)
                                    .joinToString("\u2013")
                            } else {
                                BranchStatus.CLOSED to null
                            }
                        }
                    } else {
                        // More than one regular range, or none: the ranges that findNextHours or
                        // findAvailability return for the given special time are each formatted
                        // and joined with newlines.
                        data.specialHours?.let { partial ->
                            val range = AvailabilityHours(partial.openTime, partial.closeTime)
                            val rangeOpen = range.openTime
                            val rangeClose = range.closeTime
                            if (rangeClose.isEmptyOrNull() && rangeOpen.isNotNullOrEmpty()) {
                                val remaining = if (rangeOpen != null) {
                                    holder.findNextHours(rangeOpen, data.hours ?: emptyList())
                                } else emptyList()
                                BranchStatus.OPEN to remaining.joinToString("\n") {
                                    ContactFormatter.formatHourRange(it, holder)
                                }
                            } else if (rangeOpen.isEmptyOrNull() && rangeClose.isNotNullOrEmpty()) {
                                val remaining = if (rangeClose != null) {
                                    holder.findAvailability(rangeClose, data.hours ?: emptyList())
                                } else emptyList()
                                BranchStatus.OPEN to remaining.joinToString("\n") {
                                    ContactFormatter.formatHourRange(it, holder)
                                }
                            } else {
                                BranchStatus.CLOSED to null
                            }
                        }
                    }
                } else {
                    // Both special times present: the presenter formats the special range itself
                    // and the regular ranges are ignored.
                    BranchStatus.OPEN to holder.formatHours(availability)
                }
            }
            // A closed status always shows the closed string. An open status with null text leaves
            // statusText null, so the row falls back to the regular hoursText.
            val statusText = status?.let {
                if (it.first == BranchStatus.CLOSED) {
                    stringsDataSource.getStringForKey(BranchStringKey.BRANCH_CLOSED.getKey())
                } else it.second
            }
            // The title is reformatted from the full date pattern to the weekday alone, so a full
            // written date becomes just its day name; an unparsable date gives an empty title.
            Hours(
                title = DateFormats.reformatDate(data.date, "EEEE, MMMM d, yyyy", "EEEE", locale) ?: "",
                value = statusText ?: hoursText,
                isToday = data.isToday ?: false,
                specialHourTime = data.specialHours
            )
        } ?: emptyList())
        // The hours section exists when at least the note row or one day row was built.
        val hoursSection = if (hours.isNotEmpty()) {
            BranchSections(
                stringsDataSource.getStringForKey(BranchStringKey.BRANCH_HOURS.getKey()),
                SectionType.HOURS, hours
            )
        } else null

        // Add special hours section
        val closures = branch.specialHours.filter { closure ->
            branch.specialHoursIds?.contains(closure.id) == true
        }.map {
            val name = it.name ?: ""
            val date = BranchHoursFormatter.formatSpecialHours(it, locale)
            val openTime = it.openTime ?: ""
            val closeTime = it.closeTime ?: ""
            // A closure with neither time is closed all day and has no text, matching the day rows
            // above.
            val status = if (openTime.isEmptyOrNull() && closeTime.isEmptyOrNull()) {
                BranchStatus.CLOSED to null
            } else if (openTime.isNotNullOrEmpty() && closeTime.isNotNullOrEmpty()) {
                val open = DateFormats.formatTime(openTime, locale)
                val close = DateFormats.formatTime(closeTime, locale)
                // With both times, the localized special-hours text receives a single range, for
                // example the formatted open and close times joined by an en dash.
                BranchStatus.OPEN to StringFormatter.formatStringResource(
                    stringsDataSource, BranchStringKey.BRANCH_SPECIAL_HOURS.getKey(),
                    hashMapOf("timeParameter" to listOfNotNull(open, close).joinToString("\u2013"))
                )
            } else if (openTime.isNotNullOrEmpty()) {
                // Only an open time gives the opens-at text, and only a close time gives the
                // closes-at text.
                BranchStatus.OPEN to StringFormatter.formatStringResource(
                    stringsDataSource, BranchStringKey.BRANCH_OPENS_AT.getKey(),
                    hashMapOf("timeParameter" to DateFormats.formatTime(openTime, locale))
                )
            } else {
                BranchStatus.OPEN to StringFormatter.formatStringResource(
                    stringsDataSource, BranchStringKey.BRANCH_CLOSES_AT.getKey(),
                    hashMapOf("timeParameter" to DateFormats.formatTime(closeTime, locale))
                )
            }
            BranchClosure(name, date, status)
        }
        // Only special-hours entries whose id appears in specialHoursIds are kept; when that id
        // list is null, none pass and the section is left out.
        val closuresSection = if (closures.isNotEmpty()) {
            BranchSections(
                stringsDataSource.getStringForKey(BranchStringKey.BRANCH_CLOSURES.getKey()),
                SectionType.CLOSURES, closures
            )
        } else null

        // Add contact section
        val addressTitle = stringsDataSource.getStringForKey(BranchStringKey.BRANCH_ADDRESS.getKey())
        val phoneTitle = stringsDataSource.getStringForKey(BranchStringKey.BRANCH_PHONE_ADDRESS.getKey())
        val emailTitle = stringsDataSource.getStringForKey(BranchStringKey.BRANCH_EMAIL_ADDRESS.getKey())
        // The full address comes first when present, linked to the branch's map link; the branch's
        // own contacts follow in their given order.
        val contacts = mutableListOf<BranchContact>().apply {
            branch.address?.fullLocationAddress()?.let {
                add(
                    BranchContact(
                        title = addressTitle,
                        value = it, linkUrl = ContactFormatter.format(branch)
                    )
                )
            }

            // Add the branch contacts, e.g. phone number and email address
            addAll(branch.branchContacts?.map { contact ->
                BranchContact(
                    contact.label ?: when (contact.contactType?.let(StringUtils::findLinkType)) {
                        // A contact's own label wins. Otherwise the title comes from its link
                        // type, and unknown types show the raw contact type, or an empty string
                        // when there is none.
                        LinkType.EMAIL -> emailTitle
                        LinkType.PHONE -> phoneTitle
                        else -> contact.contactType ?: ""
                    }, contact.value ?: "", when (contact.contactType?.let(StringUtils::findLinkType)) {
                    // Links depend only on the type. For example, a phone contact with value 555
                    // 0100 links to tel:555 0100; address and map types reuse the branch map link;
                    // other types get no link.
                    LinkType.EMAIL -> "mailto:${contact.value}"
                    LinkType.PHONE -> "tel:${contact.value}"
                    LinkType.ADDRESS, LinkType.MAP -> ContactFormatter.format(branch)
                    else -> null
                })
            }?.toMutableList() ?: emptyList())
        }
        val contactSection = if (contacts.isNotEmpty()) {
            BranchSections(
                stringsDataSource.getStringForKey(BranchStringKey.BRANCH_CONTACT_INFORMATION.getKey()),
                SectionType.CONTACT, contacts
            )
        } else null

        // Add facilities section
        val facilities = (branch.facilities?.mapNotNull {
            // Entries without a label are dropped, and the rest are sorted alphabetically by label
            // so the order does not depend on the source.
            it.label?.let { value -> InformationItem(value, it.url) }
        } ?: emptyList()).sortedBy { it.title }
        val facilitiesSection = if (facilities.isNotEmpty()) {
            BranchSections(
                stringsDataSource.getStringForKey(BranchStringKey.BRANCH_FACILITIES.getKey()),
                SectionType.FACILITIES, facilities
            )
        } else null

        // Add features section
        val features = (branch.highlights?.mapNotNull {
            // Follows the same rule as facilities: unlabeled highlights are dropped and the rest
            // are sorted by title.
            it.label?.let { value -> InformationItem(value, it.url) }
        } ?: emptyList()).sortedBy { it.title }
        val featuresSection = if (features.isNotEmpty()) {
            BranchSections(
                stringsDataSource.getStringForKey(BranchStringKey.BRANCH_FEATURES.getKey()),
                SectionType.FEATURES, features
            )
        } else null

        // listOfNotNull removes each section that was set to null for being empty, keeping the
        // order of the others.
        return listOfNotNull(
            nameSection, hoursSection, closuresSection, contactSection, facilitiesSection, featuresSection
        )
    }

    /**
     * Asks for dashboard data for this single branch, builds the dashboard sections with the
     * stored event filters and home settings, and keeps only the events section.
     */
    private suspend fun loadBranchEvents(branchId: String) {
        val ids = listOf(branchId)

        val query = libraryManager.getDashboardData(ids)

        // Any non-success outcome is ignored, so the page simply shows no events section.
        if (query is Outcome.Success) {
            val events = DashboardSectionBuilder(query.value.mapToData(), this,
                sharedPreferenceStorage.getPreferredEventFilters(), sharedPreferenceStorage.getHomeCustomizationSettings()
            ).buildSections(false).find {
                it.type == DashboardSectionType.EVENTS
            }

            // Only the first events subsection is used, and only when it has items. It is retitled
            // with the branch-events string before it is published.
            events?.list?.firstOrNull()
                ?.takeIf { it.list.isNotEmpty() }?.let { section ->
                section.subsection = stringsDataSource.getStringForKey(
                    BranchStringKey.BRANCH_EVENTS.getKey())
                locationEvents.postValue(LiveEventWrapper(section))
            }
        }
    }

    /**
     * Writes loadState with value rather than postValue, so it must be called on the main thread;
     * a success goes through applyLocationModel.
     */
    suspend fun loadLocation(id: String) {
        val query = libraryManager.getLocation(id)

        if (query is Outcome.Success) {
            applyLocationModel(query.value)
        } else if (query is Outcome.Error) {
            // The error display shows the localized error text, the error illustration and a
            // refresh-button label.
            loadState.value = DisplayEmpty(
                LocalizableError.formatDescription(query.value, this),
                R.drawable.error_illustration,
                null, getStringForKey(ErrorStringKey.REFRESH_BUTTON.getKey()), null, null, 52)
        }
    }

    /**
     * Also called directly with an already fetched model, and likewise needs the main thread for
     * the LiveData writes below.
     */
    suspend fun applyLocationModel(model: LocationDataModel) {
        // Mapping runs on the IO dispatcher, then execution returns to the caller's context before
        // any LiveData is touched.
        val items = withContext(Dispatchers.IO) {
            ArrayList(model.mapToData())
        }
        // The branch page marks a preferred branch as the lists do (LocationDataUpdater).
        LocationDataUpdater.updatePreferredBranches(items, sharedPreferenceStorage.preferredLocationIdentifiers as List<String>? ?: listOf(), this)

        // Only the first mapped branch is shown; an empty result sets a no-location display and
        // leaves location unchanged.
        loadState.value = if (items.isNotEmpty()) {
            location = items[0]
            ShelvesInfoEvent(items[0])
        } else DisplayEmpty(
            getStringForKey(LocationStrings.NO_LOCATION_FOUND.getKey()),
            R.drawable.no_location_illustration, null, null, null, null, 60
        )

        // Extra library information is requested only with a connection, and only after the load
        // state has been set.
        if (ConnectivityHelper.isConnected(context)) {
            shelves.loadLibraryInformation()
        }
    }
}
