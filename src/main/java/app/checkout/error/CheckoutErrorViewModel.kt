/*
 * Supplies the checkout error dialog's texts. Each property looks up a localized string once, on
 * first read, through the injected StringProvider, and then keeps it. The error message also fills
 * in the library's full name. Other string lookups go to the same provider by class delegation,
 * and dismiss-action descriptions are forwarded to the injected DismissActionDescriptionProvider,
 * so a layout binding can use this view model for both kinds of text.
 */
package app.checkout.error

import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.library.support.StringFormatter
import app.dismiss.DismissActionDescriptionProvider
import app.ui.navigation.DismissAction
import app.strings2.CheckoutStringKey
import app.strings2.CommonStringKey
import app.strings2.LocaleProvider
import javax.inject.Inject

class CheckoutErrorViewModel @Inject constructor(
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    private val stringsDataSource: StringProvider,
    localeProvider: LocaleProvider
): ViewModel(), DismissActionDescriptionProvider, StringProvider by stringsDataSource {

    /**
     * Fixed to DismissAction.BACK; descriptions for other actions come from
     * getDismissActionDescription.
     */
    val dismissDescription: String by lazy {
        dismissActionDescriptionProvider.getDismissActionDescription(DismissAction.BACK)
    }

    val accessibilityDescription: String by lazy {
        stringsDataSource.getStringForKey(CommonStringKey.NAVIGATE_CLOSE.key)
    }

    val dismissCtaText: String by lazy {
        stringsDataSource.getStringForKey(CommonStringKey.DONE.key)
    }

    val title: String by lazy {
        stringsDataSource.getStringForKey(CheckoutStringKey.CHECKOUT_ERROR_TITLE.key)
    }

    /** The message names the library in place of its (libraryName) placeholder. */
    val errorMessage: String by lazy {
        StringFormatter.formatStringResource(stringsDataSource, CheckoutStringKey.CHECKOUT_ERROR_MESSAGE.key,
            hashMapOf("libraryName" to stringsDataSource.getLibraryFullName()))
    }

    val securityErrorTitle: String by lazy {
        stringsDataSource.getStringForKey(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_TITLE.key)
    }

    val securityErrorMessage: String by lazy {
        stringsDataSource.getStringForKey(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_DESCRIPTION.key)
    }

    val supportPrompt: String by lazy {
        stringsDataSource.getStringForKey(CheckoutStringKey.CHECKOUT_VIEW_ERROR_TEXT.key)
    }


    /**
     * Forwarded by hand because, unlike StringProvider, this interface is not delegated in the
     * class header.
     */
    override fun getDismissActionDescription(dismissAction: DismissAction) =
        dismissActionDescriptionProvider.getDismissActionDescription(dismissAction)
}
