/*
 * Holds the onboarding screen's text and page state: four values built lazily by
 * LibraryStateProvider with the numbers 1 to 4, a version label, and a LiveData of the requested
 * page. Every StringProvider and DismissActionDescriptionProvider call is forwarded to the objects
 * passed in, so this view model can be handed wherever either type is expected. Each lazy value is
 * computed on first access and cached after that.
 */
package app.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.strings2.ProfileStrings
import com.selsanex.BuildConfig
import com.selsanex.ui.activities.onboarding.AuthServerPage

/**
 * The onboarding tabs (log in / no library card): the library's branding, the toolbar's dismiss
 * action and the message shown after an account was unregistered, each read once through
 * LibraryStateProvider; the tab asked for is posted to pages.
 */
class OnboardingViewModel(
    @JvmField val libraryInformationProvider: LibraryInformationProvider,
    @JvmField val stringsDataSource: StringProvider,
    @JvmField val sharedPreferenceStorage: SharedPreferenceStorage,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider
) : ViewModel(), StringProvider by stringsDataSource, DismissActionDescriptionProvider by dismissActionDescriptionProvider {
    /**
     * Each LibraryStateProvider receives this view model and a number; lazy runs it only once,
     * when the value is first read.
     */
    @JvmField val branding = lazy(LibraryStateProvider(this, 1))
    @JvmField val titleLabel = lazy(LibraryStateProvider(this, 2))
    @JvmField val dismissAction = lazy(LibraryStateProvider(this, 3))
    @JvmField val footerLabel = lazy(LibraryStateProvider(this, 4))
    /** "Version" and the app's version, which the splash's title and logo read out (InfoItemBinding). */
    @JvmField val versionLabel = lazy { "${stringsDataSource.getStringForKey(ProfileStrings.VERSION.key)} ${BuildConfig.VERSION_NAME}" }
    val pages = MutableLiveData<AuthServerPage>()

    /**
     * Setting value must happen on the main thread, and observers of pages receive the new tab.
     */
    fun onUpLoginClicked() {
        pages.value = AuthServerPage.CREDENTIALS
    }

    fun onUpRegisterClicked() {
        pages.value = AuthServerPage.CARD_NUMBER
    }
}
