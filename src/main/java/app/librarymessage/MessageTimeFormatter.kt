package app.librarymessage

import app.config.StringProvider
import java.util.Locale

/** Writes the library messages' times in the patron's locale (SystemMessageBinding reads it off the view model). */
class MessageTimeFormatter(val strings: StringProvider, val locale: Locale)
