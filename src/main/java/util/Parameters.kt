package util

/** A list query parameter: the values joined by commas. */
fun joinToParameter(values: List<String>): String = values.joinToString(",")
