package app.library.support

object DateFormats {
    /** [text] with each key of [substitutions] replaced by its value. */
    @JvmStatic
    fun replacePlaceholders(text: String, substitutions: Map<String, String>): String =
        substitutions.entries.fold(text) { result, (key, value) -> result.replace(key, value) }
}
