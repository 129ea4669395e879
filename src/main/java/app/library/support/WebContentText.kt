package app.library.support

import java.util.Locale

/** A web-content card's publish date (the API's `yyyy-MM-dd…`) as the card shows it; unreadable dates stay as given. */
fun String.formatDate(): String =
    DateFormats.reformatDate(take(10), "yyyy-MM-dd", "MMM d, yyyy", Locale.getDefault()) ?: this

/** The texts of a card read as one accessibility description. */
fun join(parts: List<String>): String = parts.joinToString(", ")
