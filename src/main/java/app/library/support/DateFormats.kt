package app.library.support

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    /** A date format for [pattern] in [locale] (the default locale when not given). */
    @JvmStatic
    @JvmOverloads
    fun create(pattern: String, locale: Locale = Locale.getDefault()): SimpleDateFormat = SimpleDateFormat(pattern, locale)

    /** [text] with each key of [substitutions] replaced by its value. */
    @JvmStatic
    fun replacePlaceholders(text: String, substitutions: Map<String, String>): String =
        substitutions.entries.fold(text) { result, (key, value) -> result.replace(key, value) }
}
