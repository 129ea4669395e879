/*
 * Rewrites each location's formattedTime in place from its latestAvailabilityStatus pair. The
 * pair's first element picks the open or closed word and its colour; the second element is text
 * appended after the word. The words come from the StringProvider and the colours from the
 * context's resources.
 */
package app.library.support

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.config.StringProvider
import app.strings2.LocationStrings
import com.selsanex.R
import com.selsanex.core.datamodels.BranchStatus
import com.selsanex.core.datamodels.LocationData

/** Sets each branch's opening label from its availability status: "Open"/"Closed" in colour, then the status text. */
object LocationLabelUpdater {
    /**
     * Mutates the given LocationData objects and returns nothing.
     */
    @JvmStatic
    fun update(locations: List<LocationData>, context: Context, strings: StringProvider) {
        for (location in locations) {
            // Locations without a status keep whatever formattedTime they already had.
            val status = location.latestAvailabilityStatus ?: continue
            // Any status other than BranchStatus.OPEN reads as closed.
            val open = status.first == BranchStatus.OPEN
            val word = strings.getStringForKey((if (open) LocationStrings.OPEN else LocationStrings.CLOSED).key)
            // listOfNotNull drops a null second element, leaving the word alone. With word W and
            // text T the label is "W T".
            location.formattedTime = SpannableString(listOfNotNull(word, status.second as String?).joinToString(" ")).apply {
                // Colours only the first word.length characters, which are the word: accent when
                // open, status_unavailable otherwise.
                setSpan(ForegroundColorSpan(context.getColor(if (open) R.color.accent else R.color.status_unavailable)), 0, word.length, 0)
            }
        }
    }
}
