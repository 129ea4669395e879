package config

/** Marks the providers of the log-in settings (credential kind, locale) built from the stored preferences. */
interface ConfigMarker
