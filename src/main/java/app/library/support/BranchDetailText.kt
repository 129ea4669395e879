/*
 * Text helpers for branch rows: a status line whose leading word is coloured, a spoken description
 * joined from the non-blank parts, and special hours handed to BranchHoursFormatter.
 */
package app.library.support

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.config.StringProvider
import app.strings2.LocationStrings
import com.selsanex.R
import com.selsanex.core.datamodels.BranchStatus
import com.selsanex.core.datamodels.SpecialHoursData
import java.util.Locale

/** A branch's status (open or closed, then its hours text) with "Open"/"Closed" in colour. */
fun formatAvailabilityStatus(status: Pair<*, *>, context: Context, strings: StringProvider): SpannableString {
    // Any first value other than BranchStatus.OPEN, null included, counts as closed.
    val open = status.first == BranchStatus.OPEN
    val word = strings.getStringForKey((if (open) LocationStrings.OPEN else LocationStrings.CLOSED).key)
    // listOfNotNull drops a missing hours text, so the line may be the word alone; the word "Open"
    // with hours "9-5" gives "Open 9-5". A second value that is not a String throws
    // ClassCastException.
    return SpannableString(listOfNotNull(word, status.second as String?).joinToString(" ")).apply {
        // The span covers only the word, from 0 to its length, so the hours keep the default
        // colour.
        setSpan(ForegroundColorSpan(context.getColor(if (open) R.color.accent else R.color.status_unavailable)), 0, word.length, 0)
    }
}

/** What a screen reader says for a row: its non-blank parts, one after another. */
fun buildContentDescription(parts: List<String?>): String = parts.filter { !it.isNullOrBlank() }.joinToString(", ")

/** The special hours' dates, from the first to the last day. */
fun SpecialHoursData.formatSpecialHours(locale: Locale): String = BranchHoursFormatter.formatSpecialHours(this, locale)
