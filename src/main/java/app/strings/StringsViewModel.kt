package app.strings

import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.strings2.CheckoutStringKey

/**
 * Exposes the StringProvider and DismissActionDescriptionProvider calls by delegating to the
 * injected instances, so callers can use this ViewModel in place of either provider.
 */
class StringsViewModel(
    private val stringsDataSource: StringProvider,
    private val libraryInformationProvider: LibraryInformationProvider,
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider
) : ViewModel(), StringProvider by stringsDataSource, DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    val titleText: String by lazy {
        stringsDataSource.getStringForKey(CheckoutStringKey.CHECKOUT_TAG_HELP_NAVIGATION_TITLE.key)
    }

    val bodyText: String by lazy {
        stringsDataSource.getStringForKey(CheckoutStringKey.CHECKOUT_TAG_HELP_DESCRIPTION.key)
    }

    val actionText: String by lazy {
        stringsDataSource.getStringForKey(CheckoutStringKey.CHECKOUT_TAG_HELP_TITLE.key)
    }

    val footerText: String by lazy {
        stringsDataSource.getStringForKey(CheckoutStringKey.CHECKOUT_TAG_HELP_DESCRIPTION.key)
    }

    /**
     * The help image's description.
     */
    val licenseText: String by lazy {
        stringsDataSource.getStringForKey(CheckoutStringKey.CHECKOUT_TAG_HELP_IMAGE_TEXT.key)
    }
}
