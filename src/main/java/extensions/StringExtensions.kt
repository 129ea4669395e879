package extensions

/** [prefix] + this; an empty string stays empty. */
fun String.addPrefixIfNotEmptyOrNull(prefix: String): String =
    if (isEmpty()) this else prefix + this
