/*
 * Converts date and time text with SimpleDateFormat, building a new formatter on every call so no
 * instance is shared between threads. parseDate is the base step: null or unmatched text gives
 * null. reformatDate, parseTime and formatTime build on it and fall back to the given text, or 0,
 * when parsing fails. Server times of day always use the fixed 24-hour pattern in SERVER_TIME.
 */
package app.library.support

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds no state. replacePlaceholders applies keys in the map's iteration order to the already
 * changed text: with "{a}"→"{b}" then "{b}"→"x", the text "{a}" ends as "x".
 */
object DateFormats {
    /** A date format for [pattern] in [locale] (the default locale when not given). */
    @JvmStatic
    @JvmOverloads
    fun create(pattern: String, locale: Locale = Locale.getDefault()): SimpleDateFormat = SimpleDateFormat(pattern, locale)

    /** [text] with each key of [substitutions] replaced by its value. */
    @JvmStatic
    fun replacePlaceholders(text: String, substitutions: Map<String, String>): String =
        substitutions.entries.fold(text) { result, (key, value) -> result.replace(key, value) }

    /** [text] read with [pattern], or null when it doesn't match. */
    @JvmStatic
    fun parseDate(text: String?, pattern: String, locale: Locale): Date? =
        text?.let { runCatching { SimpleDateFormat(pattern, locale).parse(it) }.getOrNull() }

    /**
     * Formats with a new SimpleDateFormat for pattern in locale, so month and day names follow
     * that locale.
     */
    @JvmStatic
    fun formatDate(date: Date, pattern: String, locale: Locale): String = SimpleDateFormat(pattern, locale).format(date)

    /** [text] read with [fromPattern] and written with [toPattern]; text that doesn't match stays as it is. */
    @JvmStatic
    fun reformatDate(text: String?, fromPattern: String, toPattern: String, locale: Locale): String? =
        parseDate(text, fromPattern, locale)?.let { formatDate(it, toPattern, locale) } ?: text

    /** A server time of day (24-hour "HH:mm") as that time today in milliseconds; 0 when missing. */
    @JvmStatic
    fun parseTime(time: String?, locale: Locale): Long {
        // Null or unparseable text returns 0 here. The Date parsed from "HH:mm" falls on the epoch
        // day, so only its hour and minute are used below.
        val date = parseDate(time, SERVER_TIME, locale) ?: return 0L
        // Both Calendars use the default time zone, the same one SimpleDateFormat parsed in, so
        // the hour read back matches the text.
        val parsed = Calendar.getInstance().apply { setTime(date) }
        // Starts from now and replaces the hour and minute, then zeroes seconds and milliseconds:
        // "14:30" becomes today at 14:30:00.000 local time.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, parsed.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /** A server time of day in the locale's short time format (e.g. "9:00 AM"). */
    @JvmStatic
    fun formatTime(time: String, locale: Locale): String =
        parseDate(time, SERVER_TIME, locale)?.let { DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(it) } ?: time

    /**
     * The one pattern parseTime and formatTime read server times with.
     */
    private const val SERVER_TIME = "HH:mm"
}
