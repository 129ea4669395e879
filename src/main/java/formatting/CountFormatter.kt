package formatting

import app.strings2.SharedPreferencesLocaleProvider
import java.text.NumberFormat
import java.util.Locale

/** Counts written for the user's chosen locale (the device's when none is chosen), e.g. "1,234". */
object CountFormatter {
    @JvmStatic
    fun format(count: Int, localeProvider: SharedPreferencesLocaleProvider?): String =
        NumberFormat.getIntegerInstance(localeProvider?.locale ?: Locale.getDefault()).format(count)
}
