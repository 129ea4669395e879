/*
 * Checks that LinkViewHolder.bind puts a custom link's title on the row as text and as the
 * button's content description, and that a click starts an ACTION_VIEW intent for the link's
 * address. Rebinding with a link that has neither title nor address shows empty text, and a click
 * then starts nothing.
 */
package app.home

import android.content.Intent
import android.widget.TextView
import app.ui.binding.LinkItemBinding
import com.selsanex.core.datamodels.MobileAppCustomLink
import com.selsanex.ui.viewhelpers.LinearLayoutButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A library's custom link on the home screen shows its title and opens its address in the browser. */
@RunWith(RobolectricTestRunner::class)
class LinkViewHolderTest {
    @Test
    fun linkRowShowsTitleAndOpensTheLink() {
        // A real activity rather than the application, so its shadow records what the button's
        // click starts.
        val context = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val row = LinkViewHolder(LinkItemBinding(LinearLayoutButton(context, null), TextView(context)))
        row.bind(MobileAppCustomLink("Ask a librarian", "http://127.0.0.1/ask"))

        assertEquals("Ask a librarian", row.binding.titleView.text.toString())
        assertEquals("Ask a librarian", row.binding.linkButton.contentDescription.toString())
        row.binding.linkButton.performClick()
        // nextStartedActivity also takes the intent off the recorded list, so the null check below
        // sees only starts made after the rebind.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://127.0.0.1/ask", opened.dataString)

        // The same holder is rebound, so nothing from the first link may remain.
        row.bind(MobileAppCustomLink(null, null))
        row.binding.linkButton.performClick()
        assertEquals("", row.binding.titleView.text.toString())
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
