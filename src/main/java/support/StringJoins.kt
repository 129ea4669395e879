package support

/** The items that are neither null nor empty, joined with [delimiter]. */
fun List<String?>.joinIfNotEmptyOrNull(delimiter: String = ", "): String =
    filterNot { it.isNullOrEmpty() }.joinToString(delimiter)

/** This and [other], those of them that are neither null nor empty, joined with [delimiter]. */
fun String?.joinIfNotEmptyOrNull(delimiter: String, other: String?): String =
    listOf(this, other).joinIfNotEmptyOrNull(delimiter)
