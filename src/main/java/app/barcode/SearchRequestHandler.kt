/*
 * The scanner screen's state holder. String lookups and dismiss descriptions are delegated to the
 * injected providers, and results reach the screen through LiveData fields. Set
 * navigationTransition before toolbarTitle or titleText is first read. Each of those lazies
 * chooses its string key from navigationTransition once and keeps that string.
 */
package app.barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.BibManager
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.strings2.BarcodeStringKey
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.network.apicalls.login.NavigationTransition

/**
 * The barcode scanner's view model (the screen's BarcodeScannerViewModel): where the scanner was
 * opened from, the card barcode it hands back, the barcode it read, its texts and loading state.
 */
class SearchRequestHandler(
    stringsDataSource: StringProvider,
    @JvmField val bibManager: BibManager,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    @JvmField val searchResultsFactory: SearchResultsFactory,
    @JvmField val libraryInformationLoader: LibraryInformationProvider,
) : ViewModel(), StringProvider by stringsDataSource,
    DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    /** Where the scanner was opened from; log-in, onboarding and library card hand a card barcode back. */
    @JvmField var navigationTransition: NavigationTransition = NavigationTransition.NONE

    /** The last barcode that was refused, so repeated camera frames of it are not reported again. */
    @JvmField var lastBarcodeValue: String? = null

    /** A card barcode in the library's card format, for the screen that opened the scanner. */
    @JvmField val barcodeValueLiveData = MutableLiveData<String>()

    /** The barcode read; the screen closes on it. */
    val scannedBarcode = MutableLiveData<String>()

    /** A failed read; the camera stops and the screen stays. */
    val scanError = MutableLiveData<String>()

    /**
     * The mutable field is private and only the read-only view is public, so setLoading is the
     * only way to change the value. It starts as false.
     */
    private val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loading

    /**
     * Sets the value directly, so this must be called on the main thread.
     */
    fun setLoading(value: Boolean) {
        loading.value = value
    }

    /** Card scans and item scans have their own titles. */
    @JvmField val toolbarTitle = lazy {
        // NONE selects the item-scan key and any other transition selects the card-scan key.
        // Changing navigationTransition after the first read has no effect on the text.
        getStringForKey(
            if (navigationTransition == NavigationTransition.NONE) BarcodeStringKey.BARCODE_SCAN_TITLE.key
            else BarcodeStringKey.BARCODE_SCAN_CARD_TITLE.key
        )
    }
    @JvmField val titleText = lazy {
        getStringForKey(
            if (navigationTransition == NavigationTransition.NONE) BarcodeStringKey.BARCODE_SCAN_HINT.key
            else BarcodeStringKey.BARCODE_SCAN_CARD_HINT.key
        )
    }

    /** The flash menu item's title; the torch starts off. */
    val flashTitle = MutableLiveData(getStringForKey(BarcodeStringKey.FLASHLIGHT_ON.key))
}
