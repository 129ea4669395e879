/*
 * Turns a system message's update time into a relative label. It picks singular or plural string
 * keys from the elapsed whole minutes, and after a week falls back to the date in the configured
 * date format for the locale.
 */
package app.repository

import app.config.StringProvider
import app.library.support.StringFormatter
import app.strings2.CommonStringKey
import app.strings2.SystemMessageStrings
import com.selsanex.core.datamodels.SystemMessageData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats dates and times of the library's texts for [locale], with [strings] for the labels. */
class LibraryRepository(val strings: StringProvider, val locale: Locale) {
    companion object {
        /** A message's time: just now, minutes, hours or days ago (under a week), else its date. */
        @JvmStatic
        fun getSystemMessageText(formatter: LibraryRepository, message: SystemMessageData): String? {
            val time = message.updatedDateTime ?: return null
            // Whole minutes since the update, truncated; a time in the future gives a negative
            // count and so reads as just now.
            val minutes = (Date().time - time.time) / 60_000
            val (one, many, count) = when {
                minutes < 1 -> return formatter.strings.getStringForKey(SystemMessageStrings.JUST_NOW.key)
                minutes < 60 -> Triple(SystemMessageStrings.MINUTE_ONE, SystemMessageStrings.MINUTE_MANY, minutes)
                minutes < 24 * 60 -> Triple(SystemMessageStrings.HOURS_ONE, SystemMessageStrings.HOURS_MANY, minutes / 60)
                // Example: 150 minutes falls in the hours branch with count 2 and the plural key;
                // 90 minutes gives count 1 and the singular key; 10080 minutes or more shows the
                // date.
                minutes < 7 * 24 * 60 -> Triple(SystemMessageStrings.DAYS_ONE, SystemMessageStrings.DAYS_MANY, minutes / (24 * 60))
                else -> return SimpleDateFormat(formatter.strings.getStringForKey(CommonStringKey.DATE_FORMAT.key), formatter.locale).format(time)
            }
            return StringFormatter.formatStringResource(formatter.strings, (if (count == 1L) one else many).key, hashMapOf("count" to count.toString()))
        }
    }
}
