/*
 * Maps each language constant to a language tag, from which a Locale is built on demand.
 */
package app.strings2

import java.util.Locale

/** The app's languages by tag; DEFAULT_LOCALE is the one used when no other is chosen. */
enum class AppLanguage(val tag: String) {
    DEFAULT_LOCALE("en");

    fun toLocale(): Locale = Locale.forLanguageTag(tag)
}
