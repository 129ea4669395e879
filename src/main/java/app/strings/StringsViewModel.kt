/*
 * Exposes the terms-and-conditions title, body, agree label and footer, plus a license sentence,
 * each read from the injected string source once, on first access, and kept for the ViewModel's
 * life. String lookups and dismiss-action descriptions are passed straight through to the two
 * delegates.
 */
package app.strings

import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.library.support.StringFormatter
import app.strings2.CommonStringKey

class StringsViewModel(
    private val stringsDataSource: StringProvider,
    private val libraryInformationProvider: LibraryInformationProvider,
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider
) : ViewModel(), StringProvider by stringsDataSource, DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    val titleText: String by lazy {
        stringsDataSource.getStringForKey(CommonStringKey.TERMS_AND_CONDITIONS_TITLE.key)
    }

    val bodyText: String by lazy {
        stringsDataSource.getStringForKey(CommonStringKey.TERMS_AND_CONDITIONS_BODY.key)
    }

    val actionText: String by lazy {
        stringsDataSource.getStringForKey(CommonStringKey.AGREE.key)
    }

    val footerText: String by lazy {
        stringsDataSource.getStringForKey(CommonStringKey.TERMS_AND_CONDITIONS_FOOTER.key)
    }

    /**
     * The LICENSE_LINK placeholder gets the library's open-source license link; when the library
     * information or its link is null, it is filled with an empty string.
     */
    val licenseText: String by lazy {
        StringFormatter.formatStringResource(
            stringsDataSource,
            LicenseStrings.OPEN_SOURCE_LICENSE.key,
            hashMapOf(LibraryInformationProvider.LICENSE_LINK to libraryInformationProvider.libraryInformation?.openSourceLicenseLink.orEmpty())
        )
    }
}
