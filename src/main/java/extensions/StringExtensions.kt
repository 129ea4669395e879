package extensions

/** [prefix] + this; an empty string stays empty. */
fun String.addPrefixIfNotEmptyOrNull(prefix: String): String =
    if (isEmpty()) this else prefix + this

/** True for null or "". */
fun String?.isEmptyOrNull(): Boolean = this == null || isEmpty()

/** False for null or "". */
fun String?.isNotNullOrEmpty(): Boolean = !isEmptyOrNull()
