package app.repository

import app.config.StringProvider
import java.util.Locale

/** Formats dates and times of the library's texts for [locale], with [strings] for the labels. */
class LibraryRepository(val strings: StringProvider, val locale: Locale)
