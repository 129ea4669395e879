package app.rfid.settings

import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.dismiss.DismissActionDescriptionProvider

/**
 * Each label is resolved on first read of its Lazy, not at construction, and the lookup may yield
 * null.
 */
class RfidSettingsViewModel(
    stringsDataSource: StringProvider,
    sharedPreferenceStorage: SharedPreferenceStorage,
    val dismissActionDescriptionProvider: DismissActionDescriptionProvider
) : ViewModel(),
    DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    val titleText: Lazy<String?> = lazy { stringsDataSource.getString(Strings.ACCESSIBILITY_DECODE_RFID_LABEL) }
    val subtitleText: Lazy<String?> = lazy { stringsDataSource.getString(Strings.ACCESSIBILITY_DECODE_RFID_DISCLAIMER_TEXT) }
    val positiveButtonText: Lazy<String?> = lazy { stringsDataSource.getString(Strings.ACCESSIBILITY_DECODE_RFID_START_SCAN) }
    val negativeButtonText: Lazy<String?> = lazy { stringsDataSource.getString(Strings.ACCESSIBILITY_DECODE_RFID_NEGATIVE_ACTION) }
    val dismissButtonText: Lazy<String?> = lazy { stringsDataSource.getString(Strings.ACCESSIBILITY_DECODE_RFID_DISMISS_ACTION_TEXT) }
    /**
     * Reading dismissActionDescription calls resetLikeAnAppSession on the storage, so the first
     * access has that side effect; later reads reuse the cached result.
     */
    val dismissActionDescription: Lazy<String?> = lazy { sharedPreferenceStorage.resetLikeAnAppSession() }
}
