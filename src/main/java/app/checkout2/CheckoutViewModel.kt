package app.checkout2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.performance.AnalyticsTracer
import app.config.BibManager
import app.checkout.CheckoutScannerViewModel
import app.cards.CardsStorage
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.dialog.DialogMessage
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.library.support.StringFormatter
import app.rfid.RfidFlowLogKey
import app.rfid.RfidFlowLogger
import app.strings2.CheckoutStringKey
import app.strings2.LocaleProvider
import app.strings2.ProfileStrings
import com.selsanex.core.datamodels.CheckedOutDisplayItem
import com.selsanex.core.datamodels.SearchResultsFactory
import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutInputMethod
import app.checkout.SubmitCheckoutAction
import app.library.ShelvesInfoEvent
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.CheckedOutDisplayItemFactory
import com.selsanex.core.datamodels.CheckedOutItem
import com.selsanex.core.datamodels.CheckoutReadMethod
import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.LibraryTagFormat
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchBibData
import kotlinx.coroutines.launch
import nfc.TagAccessMode

/**
 * Checkout screen state built around a single checkoutState LiveData. Most derived values below
 * are maps of it, so every view reacts to one state change.
 */
class CheckoutViewModel(
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    bibManager: BibManager,
    searchResultsFactory: SearchResultsFactory,
    sharedPreferenceStorage: SharedPreferenceStorage,
    performanceManager: AnalyticsTracer,
    stringsDataSource: StringProvider,
    libraryInformationProvider: LibraryInformationProvider,
    localeProvider: LocaleProvider,
    rfidFlowLogUtility: RfidFlowLogger,
    cardsStorage: CardsStorage,
    featureFlagProvider: FeatureFlagProvider
) : CheckoutScannerViewModel(
    stringsDataSource,
    dismissActionDescriptionProvider,
    libraryInformationProvider,
    bibManager,
    searchResultsFactory,
    sharedPreferenceStorage,
    performanceManager,
    featureFlagProvider,
    cardsStorage
) {
    private val stringsDataSource4 = stringsDataSource
    private val libraryInformationProvider = libraryInformationProvider
    private var tagReadResult: Any? = null
    private val localeProvider = localeProvider
    private var retryCount = 0
    private val rfidFlowLog = rfidFlowLogUtility

    /**
     * Appends the key's text, with message substituted, as a new line of the shared log buffer.
     * With send true the buffer is handed to logDataAndClear, so one completed flow is sent as a
     * single entry.
     */
    fun appendLog(key: RfidFlowLogKey, message: String? = null, send: Boolean = false) {
        // "(message)" in the key's text is the placeholder for the message
        val objectView = if (message != null) {
            key.description.replace("(message)", message)
        } else {
            key.description
        }
        val logBufferInternal = rfidFlowLog.logBuffer
        rfidFlowLog.logBuffer = "$logBufferInternal\n$objectView"
        if (send) {
            rfidFlowLog.logDataAndClear()
        }
    }

    /**
     * Title and message depend on the state at the time of the call. ClearScan and RetryCheckout
     * show the scan dialog, any other state shows the security dialog.
     */
    fun createDialogState(): DialogMessage {
        val dialogTitle = if (
            checkoutStateView.value == ClearScanEvent.INSTANCE ||
            checkoutStateView.value == RetryCheckoutEvent.INSTANCE
        ) {
            getStringForKey(CheckoutStringKey.CHECKOUT_DIALOG_TITLE_TEXT.key)
        } else {
            getStringForKey(CheckoutStringKey.CHECKOUT_SCAN_AGAIN_DIALOG_TITLE.key)
        }

        val dialogMessage = if (
            checkoutStateView.value == ClearScanEvent.INSTANCE ||
            checkoutStateView.value == RetryCheckoutEvent.INSTANCE
        ) {
            if (securityScanEnabled) {
                getStringForKey(CheckoutStringKey.CHECKOUT_SCAN_DIALOG_TEXT.key)
            } else {
                getStringForKey(CheckoutStringKey.CHECKOUT_NO_SECURITY_SCAN_DIALOG_TEXT.key)
            }
        } else {
            getStringForKey(CheckoutStringKey.CHECKOUT_SECURITY_DIALOG_TEXT.key)
        }

        return DialogMessage(
            dialogTitle,
            dialogMessage,
            null,
            getStringForKey(
                ProfileStrings.CANCEL.key
            ),
            4
        )
    }

    /**
     * Built once on first read and then cached. A later state change does not alter the dialog, so
     * it reflects whatever state was current at first access.
     */
    val scanDialogState by lazy {
        createDialogState()
    }

    val checkoutState = MutableLiveData<CheckoutEvent>(ClearScanEvent.INSTANCE)
    val checkoutStateView = checkoutState.map { it }

    /**
     * Lazy, so this captures the state only at first access and does not track later changes.
     */
    val isClearScanState by lazy { checkoutState.value == ClearScanEvent.INSTANCE }

    /**
     * Emits null outside ReadMode and RetryCheckout, letting observers ignore other states.
     */
    val retryClearState = checkoutState.map {
        if (it == ReadModeEvent.INSTANCE || it == RetryCheckoutEvent.INSTANCE) {
            isClearScanState
        } else null
    }

    val isResettableState by lazy {
        checkoutStateView.map {
            it == ClearScanEvent.INSTANCE || it == ResetCheckoutEvent.INSTANCE || it == CancelCheckoutEvent.INSTANCE
        }
    }

    val isClearOrResetState by lazy {
        checkoutStateView.map {
            it == ClearScanEvent.INSTANCE || it == ResetCheckoutEvent.INSTANCE
        }
    }

    val clearOrResetEvent = checkoutState.map {
        if (it == ClearScanEvent.INSTANCE || it == ResetCheckoutEvent.INSTANCE) {
            it
        } else null
    }

    /**
     * ClearScan and RetryCheckout are checked first so they always read false, whatever type they
     * are.
     */
    val isSecurityState by lazy {
        checkoutStateView.map {
            if (it == ClearScanEvent.INSTANCE || it == RetryCheckoutEvent.INSTANCE) {
                false
            } else it is ResetCheckoutEvent || it is CancelCheckoutEvent
        }
    }

    val checkedOutItem = MutableLiveData<CheckedOutDisplayItem?>()
    val checkedOutItemView: LiveData<CheckedOutDisplayItem?> = checkedOutItem

    val hasCheckedOutItem by lazy {
        checkedOutItem.map {
            it != null
        }
    }

    /**
     * The order matters here. The state moves to ShowHelp before the list is republished, and the
     * current checkedOutItem is appended only when non-null. Assigning the list back to
     * checkedOutItems notifies observers even though the same list was changed in place.
     */
    fun addCheckedOutItem() {
        appendLog(RfidFlowLogKey.SUCCESSFUL_FLOW, send = true)
        checkoutState.value = ShowHelpEvent.INSTANCE
        val checkedOutItemsList = checkedOutItems.value ?: mutableListOf()
        checkedOutItem.value?.run {
            checkedOutItemsList.add(this)
        }
        checkedOutItems.value = checkedOutItemsList
    }

    val checkedOutItems = MutableLiveData<MutableList<CheckedOutDisplayItem>>(mutableListOf())

    /** How many items this session checked out, as the finish screen reads it (the list's size now). */
    val checkedOutCount: LiveData<Int> get() = MutableLiveData(checkedOutItems.value?.size ?: 0)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val checkedOutItemsView = checkedOutItems

    /**
     * True when the list holds any element. An empty list gives false.
     */
    val checkedOutItemsMapped = checkedOutItemsView.map { list ->
        list.any { it != null }
    }

    /**
     * Picks the plural title when items exist and the singular one otherwise.
     */
    val scannedTitleText = checkedOutItemsMapped.map {
        if (it) {
            getStringForKey(CheckoutStringKey.CHECKOUT_ITEMS_ARE_SCANNED_TITLE_TEXT.key)
        } else {
            getStringForKey(CheckoutStringKey.CHECKOUT_ITEM_HAS_BEEN_SCANNED_TITLE_TEXT.key)
        }
    }

    private val securityScanEnabled by lazy {
        libraryInformationProvider.libraryInformation?.checkout?.isSecurityEnabled == true
    }

    val scanInstructionText = checkoutState.map {
        if (it == ReadModeEvent.INSTANCE) {
            null
        } else {
            if (securityScanEnabled) {
                getStringForKey(CheckoutStringKey.CHECKOUT_SECURITY_SCAN_TEXT.key)
            } else {
                getStringForKey(CheckoutStringKey.CHECKOUT_NO_SECURITY_SCAN_TEXT.key)
            }
        }
    }

    val pendingValue = MutableLiveData<CheckedOutDisplayItem?>()
    val pendingValueView: LiveData<CheckedOutDisplayItem?> = pendingValue

    /**
     * A null pending value, or any non-item value, maps to a null title.
     */
    val pendingItemTitle by lazy {
        pendingValue.map {
            when (pendingValue.value) {
                is CheckedOutDisplayItem -> {
                    return@map it?.title
                }

                else -> return@map null
            }
        }
    }

    private val checkedOutItemsFlag by lazy {
        checkedOutItemsMapped.map {
            !it
        }
    }

    /**
     * Reads checkedOutItems only when the state changes, so a list update alone does not refresh
     * this.
     */
    val showEmptyState by lazy {
        checkoutStateView.map {
            if (it == ClearScanEvent.INSTANCE) {
                checkedOutItems.value.isNullOrEmpty()
            } else {
                false
            }
        }
    }

    val isInProgress by lazy { MutableLiveData(false) }

    /**
     * Depends on checkedOutItemsFlag's current value, which stays null until that LiveData is
     * observed. Until then the plural description is used.
     */
    val viewItemsDescription by lazy {
        checkoutStateView.map {
            if (it == CancelCheckoutEvent.INSTANCE) {
                getStringForKey(ProfileStrings.BACK.key)
            } else {
                if (checkedOutItemsFlag.value == true) {
                    getStringForKey(CheckoutStringKey.VIEW_CHECKED_OUT_ITEM_DESCRIPTION.key)
                } else getStringForKey(CheckoutStringKey.VIEW_CHECKED_OUT_ITEMS_DESCRIPTION.key)
            }
        }
    }

    val leaveMessageSecondary = StringFormatter.formatStringResource(
        this,
        CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_SECONDARY.key,
        hashMapOf("nonBreakingSpace" to " \u00a0 ")
    )

    /**
     * Toggles between ResetCheckout and CancelCheckout. RetryCheckout and ReadMode return to
     * ClearScan, and any other state is left unchanged.
     */
    fun resetScanState() {
        if (checkoutStateView.value == RetryCheckoutEvent.INSTANCE ||
            checkoutStateView.value == ReadModeEvent.INSTANCE
        ) {
            checkoutState.value = ClearScanEvent.INSTANCE
        } else if (checkoutStateView.value == ResetCheckoutEvent.INSTANCE) {
            checkoutState.value = CancelCheckoutEvent.INSTANCE
        } else if (checkoutStateView.value == CancelCheckoutEvent.INSTANCE) {
            checkoutState.value = ResetCheckoutEvent.INSTANCE
        }
    }

    /** The library's RFID tag data format; 3M alphanumeric when the library names none. */
    val libraryTagFormat: LibraryTagFormat
        get() = libraryInformationProvider.libraryInformation?.checkout?.checkoutSettings?.tagFormat
            ?: LibraryTagFormat.ALPHANUMERIC_3M

    /** What identifies an item on its tag: the barcode in the tag's data, unless the library reads the tag's own id. */
    val itemIDType: CheckoutReadMethod
        get() = libraryInformationProvider.libraryInformation?.checkout?.checkoutSettings?.itemReadMethod
            ?: CheckoutReadMethod.BARCODE

    /** The AFI written to a checked-out item's tag to turn its security off: the loan code C2 (the library's settings name none). */
    val afiLoanCode: String get() = "C2"

    private val accountStorage = sharedPreferenceStorage

    /** The rescan menu item's title. */
    val itemFinderString: String by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_BEGIN_TITLE.key) }

    /** The text of [key] in the library's language. */
    fun localizedString(key: String): String = getStringForKey(key)

    /** The items this RFID session checked out, as the leave dialog counts them. */
    val checkedOutTypes: LiveData<MutableList<CheckedOutDisplayItem>> get() = checkedOutItems

    /** The items this session checked out, as the checked-out list shows them. */
    val checkoutDisplayItems: LiveData<MutableList<CheckedOutDisplayItem>> get() = checkedOutItems

    /** Whether the next tag is read (an item looked up) or written (its security deactivated); null while no tag is awaited. */
    val tagAccessMode = MutableLiveData<TagAccessMode?>()

    /** True when a tag read names an item this session already checked out. */
    val alreadyCheckedOut = MutableLiveData<Boolean>(false)

    /** Waits for a tag: to read the item it carries, or, with [deactivate], to write the loan code that turns its security off. */
    fun readOrWriteRFIDTag(deactivate: Boolean) {
        if (deactivate) {
            checkoutState.value = ResetCheckoutEvent.INSTANCE
            tagAccessMode.value = TagAccessMode.WRITE
        } else {
            appendLog(RfidFlowLogKey.BEGIN_TAG_READING, libraryTagFormat.name)
            alreadyCheckedOut.value = false
            checkoutState.value = ReadModeEvent.INSTANCE
            tagAccessMode.value = TagAccessMode.READ
        }
    }

    /** A tag was read: an item checked out in this session is refused, any other is looked up by its barcode. */
    fun onTagRead(barcode: String) {
        tagAccessMode.value = null
        val sessionItems = checkedOutItemsLiveData.value?.get(activeAccount)
        if (sessionItems?.any { it.barcode == barcode } == true) {
            checkoutState.value = ClearScanEvent.INSTANCE
            alreadyCheckedOut.value = true
            return
        }
        onBarcodeScanned(Outcome.Success(BarcodeScannerResponse(barcodeValue = barcode)))
    }

    /** A tag's item was found in the catalogue: it waits for the patron to check it out. */
    fun offerCheckout(result: Pair<SearchBibData, BibAvailabilityFormat>?) {
        if (result != null) {
            checkoutState.value = ConfirmCheckoutEvent.INSTANCE
        }
    }

    /**
     * Checks the looked-up item out for the signed-in patron. A checked-out item whose library
     * uses tag security next waits for its tag to be written; otherwise the flow is done.
     */
    fun startRFIDCheckedOut() {
        val format = bibSearchResultLiveData.value?.second ?: return
        val metadataId = format.metadataId ?: return
        val barcode = pendingBarcode ?: return
        val request = CheckoutRequest(
            accountId = accountStorage.getAccountId(),
            metadataId = metadataId,
            barcode = barcode
        )
        isInProgress.value = true
        viewModelScope.launch {
            SubmitCheckoutAction(this@CheckoutViewModel, request)()
            isInProgress.value = false
            val loaded = loadingStateStore.value as? ShelvesInfoEvent
            val item = loaded?.value as? CheckedOutItem
            if (item == null) {
                checkoutState.value = RetryCheckoutEvent.INSTANCE
                return@launch
            }
            checkedOutItem.value = CheckedOutDisplayItemFactory(localeProvider, this@CheckoutViewModel)
                .createCheckedOutDisplayItem(item)
            if (securityScanEnabled) {
                appendLog(RfidFlowLogKey.DEACTIVATION_REQUIRED)
                checkoutState.value = ResetCheckoutEvent.INSTANCE
            } else {
                appendLog(RfidFlowLogKey.DEACTIVATION_NOT_REQUIRED)
                addCheckedOutItem()
            }
        }
    }

    /** The tag now carries the loan code: the item is done. */
    fun onTagDeactivated() {
        tagAccessMode.value = null
        addCheckedOutItem()
    }

    /** Writing the tag failed; it stays to be written again. */
    fun onTagDeactivationFailed(message: String?) {
        appendLog(RfidFlowLogKey.TAG_DEACTIVATION_ERROR, message)
        retryCount++
    }

    /** Starts a new RFID session: nothing checked out or looked up yet, no tag awaited, the first step shown. */
    fun startSession() {
        clearState()
        checkedOutItem.value = null
        checkedOutItems.value = mutableListOf()
        alreadyCheckedOut.value = false
        tagAccessMode.value = null
        checkoutState.value = ClearScanEvent.INSTANCE
    }

    /** Ends the RFID session: no tag is awaited any more and the flow log is sent. */
    fun finishCheckout() {
        tagAccessMode.value = null
        checkoutState.value = ClearScanEvent.INSTANCE
        if (rfidFlowLog.logBuffer.isNotEmpty()) {
            rfidFlowLog.logDataAndClear()
        }
    }
}
