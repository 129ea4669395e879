package text

import app.util.StringUtils

/** A title with its first letter upper-cased. */
fun formatTitle(title: String?): String? = StringUtils.capitalize(title)
