/*
 * Wraps one HashMap of string keys to SettingsData, compared by map contents.
 */
package com.selsanex.core.datamodels

data class GlobalSettings(val globalSettings: HashMap<String, SettingsData>) {
}
