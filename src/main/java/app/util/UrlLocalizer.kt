package app.util

import android.net.Uri
import app.strings2.LocaleProvider

/** Asks a library web page for the app's language. */
object UrlLocalizer {
    /** [url] with the chosen locale's tag as its `locale` parameter; unchanged when none is chosen. */
    @JvmStatic
    fun localizeUrl(url: String, localeProvider: LocaleProvider): String {
        val locale = localeProvider.locale ?: return url
        return Uri.parse(url).buildUpon().appendQueryParameter("locale", locale.toLanguageTag()).build().toString()
    }
}
