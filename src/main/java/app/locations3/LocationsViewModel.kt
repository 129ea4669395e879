package app.locations3

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.images.ViewActionListener
import app.config.LibraryManager
import app.library.DisplayEmpty
import app.library.DisplayLoading
import app.library.EmptyShelves
import app.library.LibraryInformationProvider
import app.library.DisplayItem
import app.library.LiveEventWrapper
import com.selsanex.core.datamodels.Branding
import app.library.ShelvesInfoEvent
import app.library.support.LocationLabelUpdater
import app.library.support.ConnectivityHelper
import app.locations2.LocationDataUpdater
import app.performance.AnalyticsTracer
import app.performance.BridgeDirection
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.TraceName
import app.strings2.ErrorStringKey
import app.strings2.LocaleProvider
import app.strings2.LocalizableError
import app.strings2.LocationStrings
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.LocationDataModel
import com.selsanex.core.datamodels.LocationFilterDataModelFactory
import com.selsanex.core.datamodels.LocationFilterSelectionInput
import com.selsanex.core.datamodels.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class LocationsViewModel(
    private val stringsDataSource: StringProvider,
    private val context: Context,
    private val localeProvider: LocaleProvider,
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    private val libraryManager: LibraryManager,
    private val libraryInformationProvider: LibraryInformationProvider,
    private val featureFlagProvider: FeatureFlagProvider,
    private val performanceManager: AnalyticsTracer
) : ViewModel(),
    ViewActionListener,
    StringProvider by stringsDataSource,
    FeatureFlagProvider by featureFlagProvider {

    /** The feature flags; the branch page reads its custom-page flag again when they are handed on. */
    val featureFlags: LiveData<FeatureFlagProvider> = MutableLiveData(featureFlagProvider)

    /** Asks the branch screens to go back to their top (the locations tab picked again). */
    val scrollToTopEvent = MutableLiveData<Boolean>()

    var savedLocationId: String? = null
        private set
    var locationFilterFactory: LocationFilterDataModelFactory? = null
        private set

    private val loadState = MutableLiveData<DisplayItem<*>>(EmptyShelves)
    /**
     * Exposed through map so callers only ever see a read-only view of the state.
     */
    val loadStateView: LiveData<DisplayItem<*>> = loadState.map { value: DisplayItem<*> -> value }

    private val loadingFlag = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingFlag

    private val mutableLocations: MediatorLiveData<LocationItemsState> = MediatorLiveData()
    val locations: LiveData<LocationItemsState> = mutableLocations

    private val mutableSelection: MediatorLiveData<LocationsSelectionState> = MediatorLiveData()
    val selection: LiveData<LocationsSelectionState> = mutableSelection

    private val mutableLocationId: MutableLiveData<String?> = MutableLiveData()
    val locationId: LiveData<String?> = mutableLocationId

    val selectedLocation = MutableLiveData<LocationFilterSelectionInput?>(null)
    val selectedLocationView: LiveData<SingleLocationUiModel> =
        selectedLocation.map { filter: LocationFilterSelectionInput? ->
            val branch = filter?.selectedLocationFilter?.name
            SingleLocationUiModel(branch, filter?.isSingleLocation ?: false)
        }

    /**
     * Any state other than ShelvesInfoEvent, such as loading or empty, yields an empty list rather
     * than keeping the previous one.
     */
    val filteredLocations: LiveData<List<LocationData>> =
        loadState.switchMap { state ->
            MutableLiveData((state as? ShelvesInfoEvent)?.value as List<LocationData>? ?: emptyList())
        }

    private val mutableRegions: MutableLiveData<Location?> = MutableLiveData()
    val regions: LiveData<Location?> = mutableRegions

    private val mutableFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val flag: LiveData<Boolean> = mutableFlag

    private val singleResult: MutableLiveData<Boolean?> = MutableLiveData()
    val singleResultView: LiveData<Boolean?> = singleResult

    private val selectedLocationState: MutableLiveData<SelectedLocationState?> = MutableLiveData()
    val selectedLocationStateView: LiveData<SelectedLocationState?> = selectedLocationState

    val categoryView = locations.map { state -> state.toUiModel(stringsDataSource) }

    @JvmField val mutableNavigation: MutableLiveData<Boolean?> = MutableLiveData()
    val navigation: LiveData<Boolean?> = mutableNavigation

    /** The chosen filter's branch name, shown on the location toolbar's filter button. */
    val selectedName: LiveData<String?> = selectedLocationView.map { it.name }

    /** The library's branding (its primary colour tints the filter button). */
    @JvmField val branding: LiveData<Branding?> = MutableLiveData(libraryInformationProvider.libraryInformation?.branding)

    private val mutableOpenedLocation = MutableLiveData<LiveEventWrapper>()
    /** A branch row picked in the lists, handed on once. */
    val openedLocation: LiveData<LiveEventWrapper> = mutableOpenedLocation

    /** The branches of the A–Z page, by name. */
    val deviceLocations: LiveData<List<LocationData>> =
        filteredLocations.map { list -> list.sortedBy { (it.unaccentedName ?: it.name)?.lowercase() } }

    /** Whether the lists are being loaded again (the pages' swipe-to-refresh). */
    val isRefreshing: LiveData<Boolean> = loading

    /** Whether there are branches to list. */
    val libraryVisible: LiveData<Boolean> = filteredLocations.map { it.isNotEmpty() }

    /** The nearest branch, once the device's location gives the branches distances. */
    val alsoPlaying: LiveData<LocationData?> =
        filteredLocations.map { list -> list.filter { it.distance != null }.minByOrNull { it.distance!! } }

    /**
     * Whether the lists' distances come from location fixes of this device. No tracker feeds [regions]
     * in this build, so the lists are the library's branches as loaded.
     */
    val isInDeviceMode: LiveData<Boolean> = MutableLiveData(false)

    private val mutableLocationServiceEnabled = MutableLiveData(isLocationServiceOn())
    /** Whether the device's location service is on. */
    val locationServiceEnabled: LiveData<Boolean> = mutableLocationServiceEnabled

    /** Reads the device's location service state again (after the patron was asked about it). */
    fun updateLocationSettings() {
        mutableLocationServiceEnabled.value = isLocationServiceOn()
    }

    /** Loads the branches again for new location fixes, or asks for the location permissions first. */
    fun scanDevices(requestPermissions: () -> Unit) {
        if (ConnectivityHelper.hasLocationPermission(context)) refreshLocations(true) else requestPermissions()
    }

    private fun isLocationServiceOn(): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager)
            ?.let { androidx.core.location.LocationManagerCompat.isLocationEnabled(it) } ?: false

    /** Opens the page of [location], a branch row picked in the lists. */
    fun setCurrentLocation(location: LocationData) {
        mutableOpenedLocation.value = LiveEventWrapper(SingleLocationState(location))
    }

    /** The library id stored now; the screen reloads when it differs from the one last loaded. */
    val saveState: LocationSaveState
        get() = LocationSaveState(sharedPreferenceStorage.selectedLibraryIdentifier)

    /** Loads the branches again (the stored library changed). */
    fun refreshLoadingState() = startLoading()

    init {
        // Rebuild the list items whenever the load state changes, and the selection whenever the items change
        mutableLocations.addSource(loadState) { state ->
            if (state is ShelvesInfoEvent) {
                // Loading and empty states leave the last list items in place; only a successful
                // event replaces them.
                mutableLocations.value = LocationItemsState(state.value as List<LocationData>)
            }
        }
        mutableSelection.addSource(locations) { items ->
            mutableSelection.value = LocationsSelectionState(items)
        }
        // Loading starts as soon as the view model is built, after the sources above are wired, so
        // the first result reaches the mediators.
        startLoading()
    }

    fun refreshLocations(refresh: Boolean) {
        viewModelScope.launch {
            if (refresh) {
                loadingFlag.value = true
                fetchLocations()
                loadingFlag.value = false
            } else {
                // Decoration runs off the main thread, but the result is posted back on the main
                // thread because postLocations sets LiveData values directly.
                val locations = withContext(Dispatchers.IO) {
                    val current = ((loadState.value as? ShelvesInfoEvent)?.value as List<LocationData>?).orEmpty()
                    // The current list is decorated in place and reused, so no network call is
                    // made when refresh is false.
                    current.also { decorateLocations(it) }
                }
                postLocations(locations)
            }
        }
    }

    private suspend fun fetchLocations() {
        when (val result = libraryManager.getLocations()) {
            is Outcome.Success -> {
                onLocationModelLoaded(result.value)
            }

            is Outcome.Error -> {
                with(result.value) {
                    val errorMessage = LocalizableError.formatDescription(this, this@LocationsViewModel)
                    // During maintenance no refresh label is offered, since retrying would not
                    // help.
                    val refreshButtonMessage = if (isUnderMaintenance) null else stringsDataSource.getStringForKey(ErrorStringKey.REFRESH_BUTTON.key)

                    loadState.value = DisplayEmpty(
                        errorMessage,
                        2131230945,
                        null, refreshButtonMessage, null, null, 52
                    )
                }
            }

            Outcome.SuccessWithNoResponseBody -> {}
        }
    }

    private suspend fun onLocationModelLoaded(model: LocationDataModel) {
        val locations = withContext(Dispatchers.IO) {
            // A copy is taken so decoration mutates this list and not the one held by the model.
            ArrayList(model.entities?.locationList(true).orEmpty()).also { decorateLocations(it) }
        }
        val facilityTypes = model.entities?.facilityTypes?.values?.toList() ?: emptyList()
        val factory = LocationFilterDataModelFactory(locations, facilityTypes)
        locationFilterFactory = factory
        // The filter has its branches and facility types: the toolbar's filter row shows.
        mutableFlag.value = true
        val filter = selectedLocation.value
        // A filter chosen earlier is reapplied to freshly loaded data; with no filter every
        // location is shown.
        val visibleLocations = if (filter != null) factory.create(filter).filteredLocations else locations
        postLocations(visibleLocations)
        // Exactly one visible location marks a single result; zero or several both give
        // NoLocationState.
        singleResult.value = visibleLocations.size == 1
        selectedLocationState.value =
            if (visibleLocations.size == 1) SingleLocationState(visibleLocations[0]) else NoLocationState
        // Settings are refreshed only when online, after the list is already posted.
        if (ConnectivityHelper.isConnected(context)) {
            libraryInformationProvider.loadLibraryInformation()
        }
    }

    private fun startLoading() {
        trackEvent(PerformanceEvent.START)
        loadState.value = DisplayLoading
        viewModelScope.launch {
            // Read inside the coroutine before fetching.
            savedLocationId = sharedPreferenceStorage.selectedLibraryIdentifier
            fetchLocations()
        }
    }

    fun trackEvent(value: PerformanceEvent) {
        performanceManager.trace(TraceCategory.LOCATIONS, TraceName.LOCATION_RENDER, value, BridgeDirection.NATIVE)
    }

    /** Shows the branches the location filter kept (UiActionHandler case 28). */
    fun updateLocations(locations: List<LocationData>) = postLocations(locations)

    private fun postLocations(locations: List<LocationData>) {
        loadState.value =
            when (locations.isNotEmpty()) {
                true -> ShelvesInfoEvent(locations)
                false -> DisplayEmpty(
                    stringsDataSource.getStringForKey(LocationStrings.NO_LOCATION_FOUND.key),
                    2131230969, null, null, null, null, 60
                )
            }
    }

    /**
     * The retry action on the error screen restarts the full load, including the start trace
     * event.
     */
    override fun onPrimaryClick() {
        startLoading()
    }

    override fun onSecondaryClick() {
    }

    private fun decorateLocations(locations: List<LocationData>) {
        val pref = sharedPreferenceStorage.getPreferredLocationIdentifiers() as List<String>?
        // A missing preference list is treated as no preferred branches.
        LocationDataUpdater.updatePreferredBranches(locations, pref ?: listOf(), this)

        val locale = localeProvider.getLocale() ?: Locale.getDefault()
        LocationDataUpdater.setAvailabilityStatuses(locations, locale, this)

        LocationLabelUpdater.update(locations, context, this)

        // Distances are added only once a location is known; otherwise the earlier steps still run
        // and distances are left unset.
        regions.value?.let {
            LocationDataUpdater.updateDistances(
                locations,
                it,
                localeProvider.getLocale() ?: Locale.getDefault(),
                this
            )
        }
    }
}
