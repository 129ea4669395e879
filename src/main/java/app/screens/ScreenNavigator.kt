/*
 * Holds the about-app screen's data as LiveData. The title and help link are read from the string
 * provider once, when the view model is built. The three legal pages become web-page rows, and the
 * init block then appends the app version row, so the version always comes last. Dismiss-action
 * descriptions are forwarded to the injected provider.
 */
package app.screens

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.settings.items.AppVersionTarget
import app.settings.items.NavigationRowItem
import app.settings.items.WebViewItem
import app.strings2.LocaleHelper
import app.strings2.ProfileStrings
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import models.SettingsEvent

/** The about-app screen: its title, the help page and the rows of the app's pages. */
class ScreenNavigator(
    private val stringsDataSource: StringProvider,
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    private val localeHelper: LocaleHelper
) : ViewModel(), DismissActionDescriptionProvider by dismissActionDescriptionProvider {
    val title = MutableLiveData(stringsDataSource.getStringForKey(ProfileStrings.ABOUT_THIS_APP.key))
    /**
     * "helpUrl" is a string key, so the link itself comes from the strings.
     */
    val helpUrl = MutableLiveData(stringsDataSource.getStringForKey(HELP_URL))
    val appLinks = MutableLiveData<List<SettingsEvent>>(
        listOf(
            ProfileStrings.TERMS_OF_SERVICE to SettingsNavigationFlow.SETTINGS_TERMS_OF_SERVICE,
            ProfileStrings.PRIVACY to SettingsNavigationFlow.SETTINGS_PRIVACY,
            ProfileStrings.ACCESSIBILITY_STATEMENT to SettingsNavigationFlow.SETTINGS_ACCESSIBILITY
        ).map { (key, flow) ->
            val text = stringsDataSource.getStringForKey(key.key)
            // The page's label is used both as the row's text and as its description.
            NavigationRowItem(text, text, WebViewItem(key.key, flow, false))
        }
    )

    init {
        // The app version screen's row, after the pages (its analytics path is settings/about/version).
        val version = stringsDataSource.getStringForKey(ProfileStrings.APP_VERSION.key)
        // This works because init blocks run after the property initialisers above them, so
        // appLinks already holds the three page rows.
        appLinks.value = appLinks.value.orEmpty() + NavigationRowItem(version, version, AppVersionTarget)
    }

    private companion object {
        const val HELP_URL = "helpUrl"
    }
}
