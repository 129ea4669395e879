/*
 * Clickable text span that runs the given lambda on a tap, ignoring which view was tapped.
 */
package span

import android.text.style.ClickableSpan
import android.view.View

/** A link span of a text: a tap on its characters runs [action]. */
class ClickableSpanHandler(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = action()
}
