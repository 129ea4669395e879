package webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.library.KeyHolder
import app.library.LibraryInformationProvider
import app.library.LiveEventWrapper
import app.dismiss.DismissActionDescriptionProvider
import app.strings2.NoLibraryCardStrings
import com.selsanex.core.datamodels.Branding
import login.lazyText

/**
 * String lookups are delegated to stringsDataSource, which also backs the lazy texts below.
 */
class WebViewModel(
  val stringsDataSource: StringProvider,
  val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
  val libraryInformationProvider: LibraryInformationProvider,
  val appInformationProvider: KeyHolder
) : ViewModel(), DismissActionDescriptionProvider by dismissActionDescriptionProvider,
    StringProvider by stringsDataSource {
  val appNameText: Lazy<String> = lazyText(stringsDataSource, APP_NAME_TEXT)
  @JvmField val titleText: Lazy<String> = lazyText(stringsDataSource, TITLE_TEXT)
  val versionText: Lazy<String> = lazyText(stringsDataSource, VERSION_TEXT)
  /**
   * This reads versionText at construction, so that lookup is not lazy. versionText must stay
   * declared above this line, or its initializer has not yet run.
   */
  @JvmField val isBetaBuild: Boolean = versionText.value.isBetaVersion()
  val subtitleText: Lazy<String> = lazyText(stringsDataSource, SUBTITLE_TEXT)
  @JvmField val contactText: Lazy<String> = lazyText(stringsDataSource, CONTACT_TEXT)
  @JvmField val footerText: Lazy<String> = lazyText(stringsDataSource, FOOTER_TEXT)
  @JvmField val secondaryText: Lazy<String> = lazyText(stringsDataSource, SECONDARY_TEXT)
  @JvmField val branding: Lazy<Branding?> = lazy { libraryInformationProvider.libraryInformation?.branding }
  val developerText: Lazy<String> = lazyText(stringsDataSource, DEVELOPER_TEXT)
  val licenseText: Lazy<String> = lazyText(stringsDataSource, LICENSE_TEXT)

  /** The page a button asked for (its url), which the screen opens. */
  val pageToOpen = MutableLiveData<LiveEventWrapper>()

  /** "Learn more": the library's page on getting a card. */
  fun onLearnMoreClicked() {
    libraryInformationProvider.libraryInformation?.learnMoreLink?.let { pageToOpen.value = LiveEventWrapper(it) }
  }

  /** "Visit website": the library's home page. */
  fun onVisitWebsiteClicked() {
    libraryInformationProvider.libraryInformation?.homeLink?.let { pageToOpen.value = LiveEventWrapper(it) }
  }
}

// The screen's text keys (on the no-card page: "learn more", its title and subtitle, "visit website").
val APP_NAME_TEXT = "appName"
val TITLE_TEXT = "learnMore"
val VERSION_TEXT = "version"
val SUBTITLE_TEXT = "noCardSubtitle"
val CONTACT_TEXT = NoLibraryCardStrings.SUBTITLE.key
val FOOTER_TEXT = NoLibraryCardStrings.TITLE.key
val SECONDARY_TEXT = "visitWebsite"
val DEVELOPER_TEXT = "developer"
val LICENSE_TEXT = "license"

/** A version text naming a beta build. */
fun String.isBetaVersion(): Boolean = contains("beta", ignoreCase = true)
