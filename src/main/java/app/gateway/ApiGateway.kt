/*
 * A mutable holder whose five fields start as null and are filled in one at a time, so code that
 * reads it must handle fields that are not set yet.
 */
package app.gateway

import app.config.GlobalSettingsProvider
import app.credentials.SharedPreferenceStorage
import app.session.SessionStorageAdapter
import app.strings2.SharedPreferencesLocaleProvider
import java.util.Locale

/** The language settings AppComponent.provideLanguageSettings fills in field by field. */
class ApiGateway {
    var settingsProvider: GlobalSettingsProvider? = null
    var backend: SharedPreferenceStorage? = null
    var configuration: SharedPreferencesLocaleProvider? = null
    var plugins: SessionStorageAdapter? = null
    var locale: Locale? = null
}
