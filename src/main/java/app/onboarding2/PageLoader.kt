/*
 * Supplies the texts for the forgot-password success page, and each text is computed on first read
 * and then cached by lazy. Titles, buttons and footer look up a localized key for the current
 * password type through the string provider. The title is also passed through
 * LoginManager.userPasswordLabel together with both providers. Dismiss-action descriptions are
 * delegated to the injected provider, and navigationTransition is a mutable field that starts as
 * FROM_ONBOARDING.
 */
package app.onboarding2

import androidx.lifecycle.ViewModel
import app.config.PasswordTypeProvider
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.localization.localizedString
import app.config.LoginManager
import com.selsanex.network.apicalls.login.NavigationTransition

class PageLoader(
    val passwordTypeProvider: PasswordTypeProvider,
    val stringsDataSource: StringProvider,
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    val libraryInformationProvider: LibraryInformationProvider,
) : ViewModel(), DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    @JvmField
    var navigationTransition = NavigationTransition.FROM_ONBOARDING

    val title by lazy {
        LoginManager.userPasswordLabel(
            passwordTypeProvider,
            stringsDataSource,
            stringsDataSource.getStringForKey(localizedString("pageTitle", passwordTypeProvider.currentPasswordType()))
        )
    }

    val subtitle by lazy {
        // An empty subtitle is returned when SelsaNex login is not used.
        if (!libraryInformationProvider.useSelsaNexLogin) "" else stringsDataSource.getStringForKey(localizedString("pageSubtitle", passwordTypeProvider.currentPasswordType()))
    }

    /**
     * Because each value is cached, a change of password type after the first read does not show
     * up here.
     */
    val primaryButton by lazy { stringsDataSource.getStringForKey(localizedString("confirmButtonTitle", passwordTypeProvider.currentPasswordType())) }
    val secondaryButton by lazy { stringsDataSource.getStringForKey(localizedString("cancelButtonTitle", passwordTypeProvider.currentPasswordType())) }
    val footer by lazy { stringsDataSource.getStringForKey(localizedString("pageFooter", passwordTypeProvider.currentPasswordType())) }

    /** The success page's branding and texts as its binding reads them (ForgotPasswordTextProvider's kinds). */
    @JvmField val branding = lazy(ForgotPasswordTextProvider(this, 0))
    @JvmField val toolbarTitle = lazy(ForgotPasswordTextProvider(this, 1))
    @JvmField val titleText = lazy(ForgotPasswordTextProvider(this, 2))
    @JvmField val subtitleText = lazy(ForgotPasswordTextProvider(this, 3))
    @JvmField val actionButtonText = lazy(ForgotPasswordTextProvider(this, 4))
}
