package extensions

import app.config.StringProvider

/** The plural text for [count] from [plurals] (count bucket to key), each "(name)" in it replaced by its value in [substitutions]. */
fun StringProvider.pluralString(plurals: HashMap<*, *>, count: Int, substitutions: HashMap<String, String>): String =
    substitutions.entries.fold(getPluralString(plurals, count)) { text, entry ->
        text.replace("(${entry.key})", entry.value)
    }
