package com.selsanex.core.datamodels

/**
 * The settings of one locale in settings.json: the UI strings by key, and the links (targets) by key.
 */
data class SettingsData(val strings: HashMap<String, String>?, val targets: HashMap<String, String>? = null)
