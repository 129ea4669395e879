package app.library.support

import androidx.core.text.HtmlCompat

/** The parts as one text for a screen reader: each part's HTML read as plain text, in order. */
fun List<String>.toHtmlReadableText(): String =
    joinToString(" ") { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() }
