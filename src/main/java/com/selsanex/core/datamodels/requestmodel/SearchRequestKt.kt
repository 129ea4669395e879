/*
 * Translates filter preferences to and from flat request parameters. Each field becomes a key with
 * the f_ prefix, and its chosen identifiers are joined with "|".
 */
package com.selsanex.core.datamodels.requestmodel

import com.selsanex.core.datamodels.SearchFilterFieldPreference
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.google.gson.JsonObject

private const val FILTER_REQUEST_KEY_PREFIX = "f_"
private const val FILTER_REQUEST_VALUE_DELIMITER = "|"

internal fun SearchFilterPreferences.Companion.from(searchParamsMap: Map<String, String>): SearchFilterPreferences? {
    // Keys without the prefix are skipped. A value with no "|" gives a one-element list, and an
    // empty value gives a list holding one empty string.
    val filterPreferences = searchParamsMap.mapNotNull { kv ->
        if (kv.key.startsWith(FILTER_REQUEST_KEY_PREFIX)) {
            SearchFilterFieldPreference(
                fieldIdentifier = kv.key.removePrefix(FILTER_REQUEST_KEY_PREFIX),
                preferredFilterIdentifiers = kv.value.split(FILTER_REQUEST_VALUE_DELIMITER)
            )
        } else {
            null
        }
    }
    if (filterPreferences.isNotEmpty()) {
        return SearchFilterPreferences(filterPreferences)
    }
    return null
}

/**
 * The prefix is added only when missing, so identifiers f_size and size both map to f_size.
 */
val SearchFilterFieldPreference.requestParameterKey
    get(): String =
        if (fieldIdentifier.startsWith(FILTER_REQUEST_KEY_PREFIX)) fieldIdentifier else "$FILTER_REQUEST_KEY_PREFIX$fieldIdentifier"

val SearchFilterFieldPreference.requestParameterValue
    get(): String =
        preferredFilterIdentifiers.joinToString(FILTER_REQUEST_VALUE_DELIMITER)

/**
 * If two fields map to the same key, the later field's value wins.
 */
fun SearchFilterPreferences.toSearchParamsMap(): Map<String, String> =
    this.fields.associate { pref ->
        pref.requestParameterKey to pref.requestParameterValue
    }

fun JsonObject.addProperties(map: Map<String, String>) =
    map.forEach { (key, value) -> this.addProperty(key, value) }
