package extensions

import app.util.StringUtils

/** The name's initials (first and last word), upper case; "" for null or blank. */
fun String?.generateAbbreviation(): String = if (this.isNullOrBlank()) "" else StringUtils.initialsOf(this)
