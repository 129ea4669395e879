package app.branch.location

import app.strings2.LocaleProvider
import java.util.Locale

/** The language the branch page is written in: the locale settings' locale. */
class LanguageManager(private val localeProvider: LocaleProvider) {
    /** The chosen locale, or null when the settings have none. */
    fun currentLocale(): Locale? = localeProvider.locale
}
