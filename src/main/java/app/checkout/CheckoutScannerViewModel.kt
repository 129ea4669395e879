package app.checkout

import androidx.datastore.preferences.protobuf.X_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dismiss.DismissActionDescriptionProvider
import app.account.AccountViewModel
import app.config.BibManager
import app.cards.CardsStorage
import app.config.FeatureFlag
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.feedback.CheckoutErrorMessage
import app.library.DisplayLoading
import app.library.EmptyShelves
import app.library.LibraryInformationProvider
import app.library.LiveEventWrapper
import app.library.DisplayItem
import app.library.support.StringFormatter
import app.performance.AnalyticsTracer
import app.barcode.supportedBarcodeTypes
import app.barcode.toBarcodeFlag
import app.strings2.BarcodeStringKey
import app.strings2.CheckoutStringKey
import app.strings2.ErrorStringKey
import app.strings2.LocalizableError
import app.strings2.ProfileStrings
import app.ui.webview.StatusLevel
import android.os.Bundle
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.CheckedOutItem
import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import kotlinx.coroutines.launch

open class CheckoutScannerViewModel (
    private val stringsDataSource: StringProvider,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    private val libraryInformationProvider: LibraryInformationProvider,
    internal val bibManager: BibManager,
    private val searchResultsFactory: SearchResultsFactory,
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    private val performanceManager: AnalyticsTracer,
    featureFlagProvider: FeatureFlagProvider,
    cardsStorage: CardsStorage,

    ): AccountViewModel(sharedPreferenceStorage, cardsStorage, stringsDataSource), StringProvider by stringsDataSource, DismissActionDescriptionProvider by dismissActionDescriptionProvider{


    val titleMessage by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_TITLE.key) }

    val checkOutCardTitle by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_CARD_TITLE.key) }
    /** The success sheet's text (TextOnlyBinding reads it). */
    @JvmField val label = lazy { getStringForKey(CheckoutStringKey.CHECKOUT_SUCCESS_MESSAGE.key) }
    val checkOutCardMessage by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_MESSAGE.key) }

    val checkOutButtonTitle by lazy { getStringForKey(CheckoutStringKey.BLS_WEBVIEW_CHECKOUT_LABEL.key) }
    val scanModeLabel by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_SCAN_MODE_LABEL.key) }
    val rfidModeLabel by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_RFID_MODE_LABEL.key) }
    val manualModeLabel by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_MANUAL_MODE_LABEL.key) }
    private val completeCheckoutLabel by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_COMPLETE_CHECKOUT.key) }

    val checkOutErrorTitle by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_ERROR_TITLE.key) }
    /** The error screen's texts; the message names the library. */
    val checkOutErrorMessage by lazy {
        StringFormatter.formatStringResource(stringsDataSource, CheckoutStringKey.CHECKOUT_ERROR_MESSAGE.key, hashMapOf("libraryName" to getLibraryFullName()))
    }
    val checkOutSecurityErrorTitle by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_TITLE.key) }
    val checkOutSecurityErrorMessage by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_DESCRIPTION.key) }

    /**
     * Button-style labels are shown in upper case.
     */
    val checkOutErrorTryAnother by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_ERROR_TRY_ANOTHER.key).uppercase() }

    val checkOutCardCta by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_LIMIT_CTA.key).uppercase() }

    val checkOutPrivacyMessage by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_PRIVACY_DISCLAIMER_MESSAGE.key) }

    val checkoutCountLabel by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_SMALLER_CHECKEDOUT_LABEL.key) }

    val checkoutCountLabelMultiple by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_SMALLER_CHECKEDOUT_LABEL_MULTIPLE.key) }

    val checkOutCloseAccessibilityText by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_SUCCESS_CLOSE_ACCESSIBILITY_TEXT.key) }

    val checkOutCameraAccessibilityText by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_SCANNER_CAMERA_ACCESSIBILITY_TEXT.key) }

    val checkOutManualInputAccessibilityText by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_MANUAL_INPUT_ACCESSIBILITY_TEXT.key) }

    val scannerTitle by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_SCANNER_TITLE.key) }

    val manualEntryTitle by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_MANUAL_ENTRY_TITLE.key) }

    /**
     * The supported types are read once on first use and then reused for every scan.
     */
    private val checkedOutTypes by lazy { supportedBarcodeTypes }

    var lastScannedBarcode: String? = null
    internal var pendingBarcode: String? = null

    /** The account the checked-out items are kept under: the signed-in user. */
    internal val activeAccount: Long get() = sharedPreferenceStorage.getCurrentUserId()

    internal val genericErrorMessage by lazy { getStringForKey(ErrorStringKey.SERVER_ERROR.key) }

    internal val scanModeStore = MutableLiveData(CheckoutInputMethod.SCANNER)
    val scanModeLiveData: LiveData<CheckoutInputMethod> = scanModeStore

    private val bibSearchResultStore = MutableLiveData<Pair<SearchBibData, BibAvailabilityFormat>?>()
    val bibSearchResultLiveData: LiveData<Pair<SearchBibData, BibAvailabilityFormat>?> = bibSearchResultStore

    internal val loadingStateStore = MutableLiveData<DisplayItem<Any?>>(EmptyShelves)
    /**
     * Observers see whether a load is running, derived from the internal LoadingStatus on each
     * change.
     */
    val loadingStateLiveData: LiveData<Boolean> = loadingStateStore.map { it == DisplayLoading }

    private val errorMessageStore = MutableLiveData<CheckoutErrorMessage?>()
    val errorMessageLiveData: LiveData<CheckoutErrorMessage?> = errorMessageStore

    private val scannerActiveStore = MutableLiveData<Boolean?>()
    val scannerActiveLiveData: LiveData<Boolean?> = scannerActiveStore

    internal val checkedOutItemsStore = MutableLiveData<MutableMap<Long, MutableList<CheckedOutItem>>>(mutableMapOf())
    val checkedOutItemsLiveData = checkedOutItemsStore

    val checkedOutBarcodesLiveData = checkedOutItemsLiveData.map {
        // This yields the barcodes of the current user only, or an empty set when that user has
        // nothing checked out.
        it[sharedPreferenceStorage.getCurrentUserId()]?.map { item -> item.barcode }?.toSet().orEmpty()
    }

    val checkoutResultStore = MutableLiveData<CheckoutAction?>()

    /**
     * This is null, not 0, when the current user has no entry in the map.
     */
    val checkoutCountLiveData = checkedOutItemsLiveData.map {
        it[sharedPreferenceStorage.getCurrentUserId()]?.size
    }

    /**
     * A null count means nothing has been checked out yet, so the plain label is used. A count of
     * 3 gives "3 " followed by the multiple label.
     */
    val checkoutCountLabelLiveData = checkoutCountLiveData.map {
        if (it == null) {
            checkoutCountLabel
        } else {
            "$it $checkoutCountLabelMultiple"
        }
    }

    internal val scanStatusStore = MutableLiveData<String>()
    val scanStatusLiveData = scanStatusStore

    /**
     * This emits the limit once the count reaches or passes it, otherwise null. With a limit of
     * 10, counts of 10 and 11 emit 10 and a count of 9 emits null. A null count or no configured
     * limit also emits null.
     */
    val checkoutLimitLiveData = checkoutCountLiveData.map {
        libraryInformationProvider.libraryInformation?.checkoutLimit?.takeIf { limit ->
            it != null && it >= limit
        }
    }

    val featureFlagLazy = lazy {
        featureFlagProvider.isEnabled(
            FeatureFlag.C_MANAGE_ACCOUNTS
        )
    }

    /**
     * Property initializers and init blocks run in declaration order, so featureFlagLazy must stay
     * above this block or it would still be null here.
     */
    init {
        if (featureFlagLazy.value ) refreshLibraryCard()
    }

    private val checkoutFormStore = MutableLiveData<CheckoutFormState?>()
    val checkoutFormLiveData = checkoutFormStore

    fun getSignedInAccessibilityText(): String {
        val signedInKey = ProfileStrings.SIGNED_IN_ACCESSIBILITY_TEXT.key
        val name = sharedPreferenceStorage.getUserDisplayName() ?: ""
        return X_2.k(
            StringFormatter.formatStringResource(stringsDataSource, signedInKey, hashMapOf(Pair("name", name))),
            stringsDataSource.getStringForKey(ProfileStrings.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key)
        )
    }

    /**
     * Returns 0 when the current user has no checked-out items.
     */
    fun getCheckoutCount(): Int =  checkoutCountLiveData.value ?: 0

    /**
     * This empties the checked-out items of every user, not only the current one.
     */
    fun clearState() {
        errorMessageStore.value = null
        bibSearchResultStore.value = null
        checkedOutItemsStore.value = mutableMapOf()
        loadingStateStore.value = EmptyShelves
    }

    fun onBarcodeScanned(outcome: Outcome<*, *>) {
        when (outcome) {
            is Outcome.Success -> {
                // The cast allows a null value, so barcodeValue may be null and is checked before
                // any search.
                val response = outcome.value as BarcodeScannerResponse?
                val barcodeValue = response?.barcodeValue
                val currentUserCheckedOutItems = checkedOutItemsLiveData.value?.get(sharedPreferenceStorage.getCurrentUserId())
                // Duplicate check is per user, since the checked-out map is keyed by the current
                // user id. A barcode already checked out only shows a neutral notice, re-arms the
                // camera and starts no search.
                if (currentUserCheckedOutItems?.any { it.barcode == response?.barcodeValue } == true) {
                    errorMessageStore.value = CheckoutErrorMessage(
                        message = getStringForKey(CheckoutStringKey.CHECKOUT_ERROR_ALREADY_CHECKED_OUT_TEXT.key),
                        fallbackValue = null,
                        statusLevel = StatusLevel.NEUTRAL,
                    )
                    if (scanModeLiveData.value == CheckoutInputMethod.SCANNER) {
                        scannerActiveStore.value = true
                    }
                    return
                }

                // The scanned barcode type is not one of the supported types
                if (response?.type != null &&
                    checkedOutTypes.any { it.toBarcodeFlag() == response.type } == false
                ) {
                    // Repeated camera frames of the same unsupported code show the invalid-code
                    // message only once, because lastScannedBarcode is compared before it is
                    // overwritten below.
                    if (scanModeLiveData.value == CheckoutInputMethod.SCANNER && (lastScannedBarcode == null || lastScannedBarcode != response.barcodeValue)) {
                        val message = CheckoutStringKey.CHECKOUT_INVALID_CODE.key
                        val currentLibraryName = stringsDataSource.getLibraryFullName()
                        errorMessageStore.value =
                            CheckoutErrorMessage(
                                message = StringFormatter.formatStringResource(
                                    this, message, hashMapOf(
                                        Pair("libraryName", currentLibraryName)
                                    )
                                ),
                                fallbackValue = null
                            )
                    }
                    // Remembering the rejected value makes the next identical frame fall into the
                    // early return of the duplicate checks instead of raising the error again.
                    lastScannedBarcode = barcodeValue
                    // Manual entry has no repeated frames, so it always gets a not-found style
                    // error carrying the typed value as fallback.
                    if (scanModeLiveData.value == CheckoutInputMethod.MANUAL) {
                        errorMessageStore.value = CheckoutErrorMessage(
                            message = getStringForKey(CheckoutStringKey.CHECKOUT_BARCODE_ERROR.key),
                            fallbackValue = lastScannedBarcode.orEmpty(),
                            error = CheckoutError.BIB_NOT_FOUND
                        )
                    }
                    if (scanModeLiveData.value == CheckoutInputMethod.SCANNER) {
                        scannerActiveStore.value = true
                    }
                    return
                }
                // Empty reads and, on the camera, the barcode that last failed are dropped without
                // a network call, and the camera scanner is re-armed so scanning continues.
                if (barcodeValue.isNullOrEmpty() || (barcodeValue == lastScannedBarcode && scanModeLiveData.value == CheckoutInputMethod.SCANNER)) {
                    if (scanModeLiveData.value == CheckoutInputMethod.SCANNER) {
                        scannerActiveStore.value = true
                    }
                    return
                }
                // Loading is set to DisplayLoading here, and every search outcome sets it back to
                // EmptyShelves.
                viewModelScope.launch {
                    loadingStateStore.value = DisplayLoading
                    // With a single entry this produces exactly one "key:value" term. A barcode
                    // "123" gives "li:123".
                    val searchRequest = SearchRequest(
                        "bl",
                        mapOf(Pair("li", barcodeValue)).map {
                            "${it.key}:${it.value}"
                        }.joinToString(separator = "&"))
                    when (val searchResult = bibManager.search(searchRequest)) {
                        is Outcome.Success -> {
                            loadingStateStore.value = EmptyShelves
                            val bibSearchResponse =
                                searchResult.value as BibSearchResponse?
                            val results = bibSearchResponse?.let { searchResultsFactory.mapToSearchResults(it) }
                            when (results?.bibs?.firstOrNull()?.briefBibId) {
                                null -> {
                                    // RFID and manual input always report a missing bib. The
                                    // camera reports it only when this barcode is not the one that
                                    // already failed.
                                    if (scanModeLiveData.value == CheckoutInputMethod.RFID || scanModeLiveData.value == CheckoutInputMethod.MANUAL || barcodeValue != lastScannedBarcode || lastScannedBarcode.isNullOrEmpty()) {
                                        errorMessageStore.value = CheckoutErrorMessage(
                                            message = getStringForKey(CheckoutStringKey.CHECKOUT_BARCODE_ERROR.key),
                                            fallbackValue = barcodeValue,
                                            error = CheckoutError.BIB_NOT_FOUND
                                        )
                                    }
                                    // Recording the failed barcode makes later frames of it hit
                                    // the early return above. pendingBarcode is cleared so
                                    // checkOutFormat cannot use a stale value.
                                    lastScannedBarcode = barcodeValue
                                    pendingBarcode = null
                                    if (scanModeLiveData.value == CheckoutInputMethod.SCANNER) {
                                        scannerActiveStore.value = true
                                    }
                                }
                                else -> {
                                    // Clearing lastScannedBarcode allows the same barcode to be
                                    // scanned again after a successful lookup. pendingBarcode
                                    // holds it for checkOutFormat.
                                    lastScannedBarcode = null
                                    pendingBarcode = barcodeValue
                                    val bib = results?.bibs?.firstOrNull()
                                    val format = bib?.availableFormats?.firstOrNull()
                                    // The result is published only when both a bib and a format
                                    // exist, otherwise observers receive null.
                                    bibSearchResultStore.value = if (bib != null && format != null) {
                                        Pair(bib, format)
                                    } else {
                                        null
                                    }
                                }
                            }
                        }
                        is Outcome.Error -> {
                            // lastScannedBarcode is left unchanged on an API failure, so
                            // rescanning the same barcode retries the search.
                            loadingStateStore.value = EmptyShelves
                            errorMessageStore.value = CheckoutErrorMessage(
                                message = LocalizableError.formatDescription(searchResult.value as LocalizableError, this@CheckoutScannerViewModel),
                                fallbackValue = barcodeValue,
                                error = CheckoutError.BIB_SEARCH_API_FAILED
                            )
                        }
                        Outcome.SuccessWithNoResponseBody -> loadingStateStore.value = EmptyShelves
                    }
                }
            }
            is Outcome.Error -> {
                // A failed detection carries a localizable key that is formatted with the library
                // name, and it has no barcode to show as fallback.
                errorMessageStore.value = CheckoutErrorMessage(
                    message = StringFormatter.formatStringResource(
                        this, (outcome.value as LocalizableError).descriptionKey, hashMapOf(
                            Pair("libraryName", stringsDataSource.getLibraryFullName())
                        )
                    ),
                    fallbackValue = null,
                    error = CheckoutError.BARCODE_NOT_DETECTED
                )
            }
            Outcome.SuccessWithNoResponseBody -> {}
        }
    }

    fun checkOutFormat(bibAvailabilityFormat: BibAvailabilityFormat) {
        loadingStateStore.value = DisplayLoading
        val metadataId = bibAvailabilityFormat.metadataId
        // This barcode comes from the last successful bib lookup in onBarcodeScanned.
        val barcode = pendingBarcode

        // A request is built only when both the format's metadata id and a pending barcode exist.
        // Otherwise nothing is sent.
        val checkoutRequest = if (metadataId != null && barcode != null) {
            CheckoutRequest(
                accountId = sharedPreferenceStorage.getAccountId(),
                metadataId = metadataId,
                barcode = barcode
            )
        } else {
            null
        }

        if (checkoutRequest != null) {
            viewModelScope.launch {
                SubmitCheckoutAction(this@CheckoutScannerViewModel, checkoutRequest)()
            }
        } else {
            loadingStateStore.value = EmptyShelves
        }
    }

    /** The input the patron is using now (camera or typed barcode); the lookup's rules follow it. */
    fun setPendingScreen(screen: CheckoutInputMethod) {
        scanModeStore.value = screen
    }

    /** Forgets the last lookup and its error, as when the typed barcode is cleared. */
    fun clearBibSearch() {
        bibSearchResultStore.value = null
        errorMessageStore.value = null
    }

    fun updateScannerState(isResumed: Boolean) {
        // The scanner counts as active only when the screen is resumed and the input method is the
        // camera. Any other mode turns it off.
        scannerActiveStore.value = isResumed && scanModeLiveData.value == CheckoutInputMethod.SCANNER
    }

    // The camera screen (CheckoutFragment) and its binding (CheckoutBinding).

    /** The camera screen's render traces. */
    val performanceMonitor: AnalyticsTracer get() = performanceManager

    /** The camera screen's title. */
    @JvmField val toolbarTitle = lazy { scannerTitle }

    /** The status line, shown while the phone has no connection. */
    @JvmField val statusMessage = lazy { getStringForKey(ErrorStringKey.NO_CONNECTION.key) }

    /** The finish button's label. */
    @JvmField val actionButtonLabel: LiveData<String> = MutableLiveData(completeCheckoutLabel)

    /** The items button's label: how many items are checked out. */
    @JvmField val fallbackButtonLabel: LiveData<String> = checkoutCountLabelLiveData

    /** The count of items checked out (0 for none), which styles the finish and items buttons. */
    @JvmField val buttonStyle: LiveData<Int> = checkoutCountLiveData.map { it ?: 0 }

    /** The lookup's and the checkout's state: loading, the item checked out or the error. */
    @JvmField val progressState: LiveData<DisplayItem<Any?>> = loadingStateStore

    /** The same state, reset to idle once the screen has shown its outcome. */
    val searchState: MutableLiveData<DisplayItem<Any?>> get() = loadingStateStore

    /** The format the patron picked of the found item. */
    val selectedFormat = MutableLiveData<BibAvailabilityFormat?>()

    /** The branch the found item belongs to, when one was picked. */
    val selectedCampus = MutableLiveData<String?>()

    /** The torch item's title. */
    val toggleTorchTitle = lazy { getStringForKey(BarcodeStringKey.FLASHLIGHT_ON.key) }

    /** The menu item that switches to typing the barcode. */
    val scanCampusTitle = lazy { manualModeLabel }

    /** The menu item that switches to reading the item's RFID tag. */
    val scanFormatTitle = lazy { rfidModeLabel }

    /** The signed-in patron's name, shown in the toolbar. */
    val username: LiveData<String?> = MutableLiveData(sharedPreferenceStorage.getUserDisplayName())

    private val torchEnabledStore = MutableLiveData<Boolean>()
    /** Whether the camera's torch should be on. */
    val torchEnabled: LiveData<Boolean> = torchEnabledStore

    private val scanningPausedStore = MutableLiveData<Boolean>()
    /** Whether the camera stops reading barcodes (while another input or a result is shown). */
    val scanningPaused: LiveData<Boolean> = scanningPausedStore

    /** The found item the screen shows; its binding is refreshed when it changes. */
    val itemInformationLiveData: LiveData<Pair<SearchBibData, BibAvailabilityFormat>?> get() = bibSearchResultLiveData

    private var closeStore = MutableLiveData<Boolean>()
    /** Closes the camera screen: the checkout is finished. Each camera screen gets its own (see [onCheckoutDestroyed]). */
    val closeEvent: LiveData<Boolean> get() = closeStore

    private val userSwitchStore = MutableLiveData<LiveEventWrapper>()
    /** The patron asked to check out on another of their cards (once per tap). */
    val userSwitchRequested: LiveData<LiveEventWrapper> = userSwitchStore

    private val inputMethodStore = MutableLiveData<LiveEventWrapper>()
    /** Another input the patron picked from the toolbar (a [CheckoutInputMethod]), once per tap. */
    val inputMethodRequested: LiveData<LiveEventWrapper> = inputMethodStore

    /** The patron types the barcode instead. */
    fun selectScanningCampus() {
        inputMethodStore.value = LiveEventWrapper(CheckoutInputMethod.MANUAL)
    }

    /** The patron reads the item's RFID tag instead. */
    fun selectScanningFormat() {
        inputMethodStore.value = LiveEventWrapper(CheckoutInputMethod.RFID)
    }

    /** The toolbar's account item: the patron asks for the card switcher. */
    fun onSwitchUserClicked() {
        userSwitchStore.value = LiveEventWrapper(true)
    }

    /** A barcode read by the camera: looked up as a scan (see [onBarcodeScanned]). */
    fun onBarcodeDetected(outcome: Outcome<*, *>) {
        if (scanModeLiveData.value == CheckoutInputMethod.SCANNER && scanningPausedStore.value != true) {
            onBarcodeScanned(outcome)
        }
    }

    /** The camera is ready: it reads barcodes, the torch off. */
    fun onCameraInitialized() {
        torchEnabledStore.value = false
        setScanningEnabled(true)
    }

    fun setScanningEnabled(enabled: Boolean) {
        scanningPausedStore.value = !enabled
        scannerActiveStore.value = enabled && scanModeLiveData.value == CheckoutInputMethod.SCANNER
    }

    /** The list of items checked out was closed: scanning goes on. */
    fun onItemsCheckedOut(bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) setScanningEnabled(true)
    }

    /** The checkout error was closed: the item is forgotten and scanning goes on. */
    fun onCheckoutError(bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            clearBibSearch()
            checkoutResultStore.value = null
            setScanningEnabled(true)
        }
    }

    /** The success notice was closed: the next item can be scanned. */
    fun doCheckoutSuccess() {
        bibSearchResultStore.value = null
        setScanningEnabled(true)
    }

    /** The checkout is finished: the screen closes. */
    fun finishCheckoutQueue() {
        closeStore.value = true
    }

    /** The typed-barcode sheet was closed: back to the camera. */
    fun onManualCheckout(bundle: Bundle) {
        if (bundle.getBoolean("isDismissed")) {
            setPendingScreen(CheckoutInputMethod.SCANNER)
            setScanningEnabled(true)
        }
    }

    /** The camera screen is gone: its lookup, the items checked out and its close request are forgotten. */
    fun onCheckoutDestroyed() {
        clearState()
        lastScannedBarcode = null
        pendingBarcode = null
        closeStore = MutableLiveData()
    }

    /** While the checkout is not the page shown, an invalid lookup's message is dropped. */
    fun setIgnoredInvalidSearchState(ignored: Boolean) {
        if (ignored && errorMessageStore.value?.error == CheckoutError.BIB_NOT_FOUND) {
            errorMessageStore.value = null
        }
    }

    // The same checkout as the camera screen's cart (its CartViewModel).

    /** The items checked out (0 for none). */
    val cartItemCount: LiveData<Int> get() = buttonStyle

    /** Whether a lookup or checkout is running. */
    val cartLoadingState: LiveData<Boolean> get() = loadingStateLiveData

    /** The lookup's last message. */
    val cartErrorMessage: LiveData<CheckoutErrorMessage?> get() = errorMessageLiveData

    /** While the checkout is not the page shown, the already-checked-out notice is dropped. */
    fun setIgnoredInvalidWishListState(ignored: Boolean) {
        if (ignored && errorMessageStore.value?.statusLevel == StatusLevel.NEUTRAL) {
            errorMessageStore.value = null
        }
    }
}
