/*
 * Builds a new integer NumberFormat on each call, so digit grouping follows the locale and no
 * formatter is shared. A null provider uses the default locale.
 */
package formatting

import app.strings2.LocaleProvider
import java.text.NumberFormat
import java.util.Locale

/** Counts written for the user's chosen locale (the device's when none is chosen), e.g. "1,234". */
object CountFormatter {
    @JvmStatic
    fun format(count: Int, localeProvider: LocaleProvider?): String =
        NumberFormat.getIntegerInstance(localeProvider?.locale ?: Locale.getDefault()).format(count)
}
