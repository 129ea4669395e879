package app.checkout.error

import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.ui.navigation.DismissAction
import javax.inject.Inject

/**
 * Exposes localized strings for the checkout error dialog, computed lazily on first binding
 * access.
 */
class CheckoutErrorViewModel @Inject constructor(
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    private val stringsDataSource: StringProvider,
    localeProvider: LocaleProvider
): ViewModel(), DismissActionDescriptionProvider, StringProvider by stringsDataSource {

    /**
     * Uses the BACK action label for the toolbar navigation.
     */
    val dismissDescription: String by lazy {
        dismissActionDescriptionProvider.getDismissActionDescription(DismissAction.BACK)
    }

    val accessibilityDescription: String by lazy {
        stringsDataSource.getStringForKey(CheckoutErrorStrings.CLOSE_BUTTON_DESCRIPTION.key)
    }

    val dismissCtaText: String by lazy {
        stringsDataSource.getStringForKey(CheckoutErrorStrings.CLOSE_BUTTON_TEXT.key)
    }

    val title: String by lazy {
        stringsDataSource.getStringForKey(CheckoutErrorStrings.ERROR_TITLE_TEXT.key)
    }

    val errorMessage: String by lazy {
        stringsDataSource.getStringForKey(CheckoutErrorStrings.ERROR_MESSAGE_TEXT.key)
    }

    val supportPrompt: String by lazy {
        stringsDataSource.getStringForKey(CheckoutErrorStrings.ERROR_SUPPORT_LINK_TEXT.key)
    }


    /**
     * Forwarded by hand because this interface is implemented without `by` delegation.
     */
    override fun getDismissActionDescription(dismissAction: DismissAction) =
        dismissActionDescriptionProvider.getDismissActionDescription(dismissAction)
}
