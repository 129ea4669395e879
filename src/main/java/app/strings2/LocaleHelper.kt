package app.strings2

import android.content.Context

/** Holds the application context the locale-dependent screens read their configuration from. */
class LocaleHelper(val context: Context)
