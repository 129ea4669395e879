/*
 * Carries available languages, the current language and a nullable string-to-string message map.
 */
package com.selsanex.core.datamodels

data class Localizations(
        val availableLanguages: List<String>?,
        val currentLanguage: String?,
        val messages: Map<String, String>?
)
