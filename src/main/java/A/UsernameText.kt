/*
 * Turns a possibly null name into spannable text with one bold span from 0 to its length; null
 * becomes empty text with a zero-length span.
 */
package A

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** The signed-in patron's name in bold, as the checkout toolbar shows it; no name gives an empty text. */
fun String?.toBoldedUsername(): CharSequence = SpannableString(this.orEmpty()).apply {
    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
