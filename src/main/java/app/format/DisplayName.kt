package app.format

import java.util.Locale

/** The patron's name with each word capitalised in the locale ("JANE DOE" gives "Jane Doe"). */
fun formatDisplayName(name: String, locale: Locale): String =
    name.split(" ").joinToString(" ") { word ->
        word.lowercase(locale).replaceFirstChar { it.titlecase(locale) }
    }
