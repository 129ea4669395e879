/*
 * Keeps a user's preferred library branches and the branches still free to choose, and saves
 * changes to them through the login repository. Loading starts at construction and again on a
 * primary click: the library's branch list is copied into branches, given short addresses from a
 * first-page fetch, then split into the chosen list (in saved order) and the remaining list. Add,
 * edit and delete change a fresh copy of the stored code list and send it to the server. When the
 * server call ends, storage and savedBranchCodes are updated only on success, and both lists are
 * rebuilt either way. selectedBranch must be set before the stored actions or an edit run, since
 * edit finds the code to replace from it.
 */
package app.locations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.errors.LoginRepository
import app.images.ViewActionListener
import app.library.DisplayEmpty
import app.library.DisplayLoading
import app.library.EmptyShelves
import app.library.LibraryInformationLoader
import app.library.LibraryInformationProvider
import app.library.ShelvesInfoEvent
import app.repository.coroutines.FetchFirstPage
import app.repository.coroutines.UpdatePreferredLocations
import app.strings2.ErrorStringKey
import app.strings2.LocalizableError
import app.strings2.LocationStrings
import app.strings2.ButtonString
import app.strings2.ProfileStrings
import app.strings2.SearchStrings
import app.dialog.DialogMessage
import com.selsanex.core.datamodels.BranchData
import com.selsanex.core.datamodels.Branding
import com.selsanex.core.datamodels.Outcome
import kotlinx.coroutines.launch
import app.config.LibraryManager
import com.selsanex.R
import app.dismiss.DismissActionDescriptionProvider

/**
 * Delegating StringProvider lets the view model pass itself wherever a string source is needed, as
 * displayUnknownError and saveBranches do when formatting errors.
 */
class LocationsViewModel(
    val stringsDataSource: StringProvider,
    val libraryManager: LibraryManager,
    val sharedPreferenceStorage: SharedPreferenceStorage,
    val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    val libraryInformationProvider: LibraryInformationProvider
) : ViewModel(), StringProvider by stringsDataSource,
    DismissActionDescriptionProvider by dismissActionDescriptionProvider, ViewActionListener {

    /**
     * The branch the screen currently acts on; an edit replaces this branch's code in the stored
     * list.
     */
    var selectedBranch: BranchData? = null

    /**
     * Filled by loadBranchAddresses; the chosen and available lists are both rebuilt from it.
     */
    private var branches = listOf<BranchData>()

    private val locationState: MutableLiveData<Any> = MutableLiveData(EmptyShelves)
    /**
     * Mapping with the identity function exposes the mutable state as read-only LiveData.
     */
    val locationStateLiveData = locationState.map {
        it
    }

    private val selectedBranchesMutable: MutableLiveData<List<BranchData>> =
        MutableLiveData<List<BranchData>>()
    val selectedBranches: LiveData<List<BranchData>> = selectedBranchesMutable

    private val filteredBranchesMutable: MutableLiveData<List<BranchData>> =
        MutableLiveData<List<BranchData>>()
    val filteredBranches: LiveData<List<BranchData>> = filteredBranchesMutable

    private val errorState: MutableLiveData<String> = MutableLiveData<String>()
    val errors: LiveData<String> = errorState

    /**
     * Each action lambda ignores its argument and does nothing while selectedBranch is null.
     */
    private val addAction = lazy {
        { state: Any? ->
            val branch = selectedBranch
            if (branch != null) applyBranchAction(ListAction.ADD, branch)
        }
    }
    private val editAction = lazy {
        { state: Any? ->
            val branch = selectedBranch
            if (branch != null) applyBranchAction(ListAction.EDIT, branch)
        }
    }
    private val deleteAction = lazy {
        { state: Any? ->
            val branch = selectedBranch
            if (branch != null) applyBranchAction(ListAction.DELETE, branch)
        }
    }
    // Whether another branch can be added: fewer than three chosen and fewer than the library has
    val selectedBranchesSummary = selectedBranches.map {
        // With 2 branches chosen out of 5 this gives true; with 3 chosen, or with no library
        // information (size 0), it gives false.
        it.size < 3 && it.size < ((libraryInformationProvider as LibraryInformationLoader).libraryInformation?.branchList?.size ?: 0)
    }

    private val dismissLabel =
        lazy {
            getStringForKey("general_done_cap")
        }

    private val helpText =
        lazy {
            getStringForKey("general_find_help")
        }

    /**
     * Read once at construction and replaced only after a successful save; the derived lists use
     * this copy rather than re-reading storage.
     */
    private var savedBranchCodes: List<String> = sharedPreferenceStorage.preferredLocationIdentifiers as List<String>? ?: listOf()

    /** The library's colours (the add button's tint). */
    @JvmField val branding: Lazy<Branding?> = lazy { (libraryInformationProvider as LibraryInformationLoader).libraryInformation?.branding }

    /** The preferred-locations screen's title (ListScreenBinding2 reads it). */
    @JvmField val title = lazy { getStringForKey(LocationStrings.PREFERRED_LOCATIONS.key) }

    private val isLoadingMutable = MutableLiveData(false)
    val isLoading = isLoadingMutable

    private val resultMutable = MutableLiveData<Any>()
    val result = resultMutable

    /** Asks before a preferred location is removed: remove or cancel. */
    @JvmField val removeConfirmation: Lazy<DialogMessage> = lazy {
        DialogMessage(null, getStringForKey(LocationStrings.PREFERRED_LOCATION_REMOVE_CONFIRMATION.key),
            getStringForKey(SearchStrings.REMOVE.key), getStringForKey(ProfileStrings.CANCEL.key), null as Int?)
    }

    /** Tells that the last preferred location can't be removed. */
    @JvmField val removeBlockedMessage: Lazy<DialogMessage> = lazy {
        DialogMessage(null, getStringForKey(LocationStrings.PREFERRED_LOCATION_CANNOT_REMOVE_CONFIRMATION.key),
            getStringForKey(ButtonString.OKAY.key), null, null as Int?)
    }

    /** The branch the last action was for (the location picker's pick). */
    private var pickedBranch: BranchData? = null

    private val selectedLocationMutable = MutableLiveData<BranchData>()
    /** The branch picked in the location picker, once the change it made is saved. */
    val selectedLocation: LiveData<BranchData> = selectedLocationMutable

    private val closeEventMutable = MutableLiveData<Unit>()
    /** The location picker's change could not be saved: the picker closes, the list is unchanged. */
    val closeEvent: LiveData<Unit> = closeEventMutable

    /** Opens the screen that picks locations, with the preferred ones (nothing in this view model posts it). */
    val navigateToLocations = MutableLiveData<ArrayList<BranchData>>()

    /** True when the preferred locations screen is to close (nothing in this view model posts it). */
    val hidden = MutableLiveData<Boolean>()

    /** Saves [locations], picked on another screen, as the preferred list; null changes nothing. */
    fun refreshPreferredLocations(locations: List<BranchData>?) {
        if (locations == null) return
        isLoadingMutable.value = true
        viewModelScope.launch {
            // Branches without a code are dropped; pickedBranch is not changed here.
            saveBranches(locations.mapNotNull { it.code })
        }
    }

    init {
        // The loading state replaces the initial EmptyShelves until loadBranchAddresses rebuilds
        // the lists.
        locationState.value = DisplayLoading
        viewModelScope.launch {
            loadBranchAddresses()
        }
    }

    override fun onPrimaryClick() {
        // A primary click reruns the same load as construction.
        locationState.value = DisplayLoading
        viewModelScope.launch {
            loadBranchAddresses()
        }
    }

    override fun onSecondaryClick() {
    }

    fun applyBranchAction(action: ListAction, branch: BranchData) {
        // Recorded before saving so that a successful save can post it to selectedLocation.
        pickedBranch = branch
        when(action) {
            ListAction.DELETE -> updateInfoAndSave(ListAction.DELETE, branch.code)
            ListAction.ADD -> updateInfoAndSave(ListAction.ADD, branch.code)
            ListAction.EDIT -> updateInfoAndSave(ListAction.EDIT, branch.code)
        }
    }

    /**
     * With stored codes [A, B], DELETE B gives [A] and DELETE C gives null. EDIT with
     * selectedBranch A and new code C gives [C, B], and gives null when A is not stored. ADD
     * appends the code.
     */
    private fun updateInfoAndSave(action: ListAction, code: String?) {
        // Null when the code is missing or the stored list could not be changed
        val updatedList = code?.run {
            (sharedPreferenceStorage.preferredLocationIdentifiers as List<String>? ?: listOf()).toMutableList().let { currentList ->
                val processed = when (action) {
                    ListAction.DELETE -> currentList.remove(this)
                    ListAction.ADD -> currentList.add(this)
                    ListAction.EDIT ->
                        when (val currentIndex = currentList.indexOfFirst { it == selectedBranch?.code }) {
                            -1 -> false
                            else -> {
                                currentList[currentIndex] = this
                                true
                            }
                        }
                }
                if (processed) currentList else null
            }
        }
        // Nothing is sent and the loading flag is left untouched.
        if (updatedList == null) {
            displayUnknownError()
            return
        }
        // Set before launching so the flag stays true until saveBranches clears it.
        isLoadingMutable.value = true
        viewModelScope.launch {
            saveBranches(updatedList)
        }
    }

    private fun displayUnknownError() {
        val error =
            LocalizableError.formatDescription(LocalizableError(ErrorStringKey.UNKNOWN_ERROR.key, null), this)
        errorState.value = error
    }

    private fun filterAvailableBranches() {
        // Available branches are those whose code is not in savedBranchCodes.
        filteredBranchesMutable.value = branches.filter { !savedBranchCodes.contains(it.code) }
    }

    private fun updateSelectedBranches() {
        // Follows the saved order and skips codes with no matching branch: saved [C, A] with
        // branches [A, B, C] gives [C, A].
        val shelfInfo = savedBranchCodes.mapNotNull { code ->
            branches.firstOrNull { it.code == code }
        }

        selectedBranchesMutable.value = shelfInfo

        // The chosen branches replace the loading state, or an empty-state message is shown when
        // none match.
        locationState.value = if (shelfInfo.isNotEmpty()) {
            ShelvesInfoEvent(shelfInfo)
        } else {
            DisplayEmpty(getStringForKey(LocationStrings.NO_LOCATION_FOUND.key),
                R.drawable.ic_noun_building_2114103, null, null, null, null, 60)
        }
    }
    private suspend fun saveBranches(branchCodes: List<String>) {
        (libraryManager as LoginRepository).let { loginRepository ->
            val accountId = loginRepository.sharedPreferenceStorage.getAccountId()
            // Sends the account id and the full code list, which replaces the stored list.
            val result = loginRepository.tokenizeThenWithSession(
                UpdatePreferredLocations(loginRepository, accountId, ArrayList(branchCodes))
            )
            when (result) {
                is Outcome.Success, Outcome.SuccessWithNoResponseBody -> {
                    (libraryInformationProvider as LibraryInformationLoader)
                        .loadLibraryInformation()

                    // Storage and the local copy change only after the library information reload,
                    // so on error both keep the previous list.
                    sharedPreferenceStorage.preferredLocationIdentifiers = branchCodes
                    savedBranchCodes = branchCodes
                    pickedBranch?.let { selectedLocationMutable.value = it }
                }
                is Outcome.Error -> {
                    // An error result's value is expected to be a LocalizableError; its text goes
                    // to errors and the close event tells the picker to close.
                    val error = result.value as LocalizableError
                    errorState.value = LocalizableError.formatDescription(error, this)
                    closeEventMutable.value = Unit
                }
            }
            // Runs after either outcome, so the lists show the saved state and the loading flag is
            // cleared last.
            updateSelectedBranches()
            filterAvailableBranches()
            isLoadingMutable.value = false
        }
    }

    private suspend fun loadBranchAddresses() {
        // Empty when no library information is loaded, which leaves both derived lists empty.
        branches = (libraryInformationProvider as LibraryInformationLoader)
            .libraryInformation?.branchList ?: listOf()

        (libraryManager as LoginRepository).let { loginRepository ->
            val result = loginRepository.fetchPage(
                FetchFirstPage(loginRepository)
            )

            // get full address data and set addresses list
            when (result) {
                is Outcome.Success -> {
                    val branchDataList = result.value!!.mapToData()
                    // Keyed by fetched id; entries without an id are skipped, and toMap keeps the
                    // last entry for a repeated id.
                    val branchMap = branchDataList.mapNotNull {
                        it.id?.let { branchId -> Pair(branchId, it) }
                    }.toMap()

                    // Set address on all branches
                    branches.forEach { branch ->
                        branch.address = branchMap[branch.code]?.address?.shortLocationAddress()
                    }

                }
                is Outcome.Error -> {
                }
                Outcome.SuccessWithNoResponseBody -> {
                }
            }
        }
        // Runs after every fetch outcome, so the screen always leaves the loading state.
        updateSelectedBranches()
        filterAvailableBranches()
    }
}
