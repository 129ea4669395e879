/*
 * Serves the help screen's fixed texts. String lookups come from the delegated StringProvider, and
 * the dismiss description comes from the delegated provider.
 */
package app.checkout2

import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.strings2.CheckoutStringKey

/**
 * The RFID checkout help screen's texts, as its binding (CloseToolbarBinding) reads them: the
 * toolbar's title, the heading, the picture's description and the help text, from the tag help
 * keys that no other screen reads.
 */
class CheckoutHelpViewModel(
    private val stringsDataSource: StringProvider,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider
) : ViewModel(), StringProvider by stringsDataSource, DismissActionDescriptionProvider by dismissActionDescriptionProvider {
    /**
     * Each text is looked up on first read and kept for the view model's life, so a later string
     * change is not picked up.
     */
    val titleText: String by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_TAG_HELP_NAVIGATION_TITLE.key) }
    val actionText: String by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_TAG_HELP_TITLE.key) }
    val licenseText: String by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_TAG_HELP_IMAGE_TEXT.key) }
    val footerText: String by lazy { getStringForKey(CheckoutStringKey.CHECKOUT_TAG_HELP_DESCRIPTION.key) }
}
