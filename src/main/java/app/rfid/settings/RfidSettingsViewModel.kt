package app.rfid.settings

import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.dismiss.DismissActionDescriptionProvider
import app.strings2.ProfileStrings
import com.selsanex.BuildConfig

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

    val titleText: Lazy<String?> = lazy { stringsDataSource.getStringForKey(Strings.ACCESSIBILITY_DECODE_RFID_LABEL.key) }
    val subtitleText: Lazy<String?> = lazy { stringsDataSource.getStringForKey(Strings.ACCESSIBILITY_DECODE_RFID_DISCLAIMER_TEXT.key) }
    val positiveButtonText: Lazy<String?> = lazy { stringsDataSource.getStringForKey(Strings.ACCESSIBILITY_DECODE_RFID_START_SCAN.key) }
    val negativeButtonText: Lazy<String?> = lazy { stringsDataSource.getStringForKey(Strings.ACCESSIBILITY_DECODE_RFID_NEGATIVE_ACTION.key) }
    val dismissButtonText: Lazy<String?> = lazy { stringsDataSource.getStringForKey(Strings.ACCESSIBILITY_DECODE_RFID_DISMISS_ACTION_TEXT.key) }
    /** The version screen's title, its version (as onboarding's version label) and its buttons' labels (the settings rows' texts). */
    val appVersionTitle: Lazy<String?> = lazy { stringsDataSource.getStringForKey(ProfileStrings.APP_VERSION.key) }
    val versionLabel: Lazy<String> = lazy { "${stringsDataSource.getStringForKey(ProfileStrings.VERSION.key)} ${BuildConfig.VERSION_NAME}" }
    val privacyText: Lazy<String?> = lazy { stringsDataSource.getStringForKey(ProfileStrings.PRIVACY.key) }
    val termsText: Lazy<String?> = lazy { stringsDataSource.getStringForKey(ProfileStrings.TERMS_OF_SERVICE.key) }
    /**
     * Whether the current user has a staff or admin role (the storage's kind 0), read once; the
     * version screen shows its decode action only then.
     */
    @JvmField val dismissActionDescription = lazy(SessionResetLambda(sharedPreferenceStorage, 0))
}
