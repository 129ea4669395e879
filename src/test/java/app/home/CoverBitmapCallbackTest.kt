/*
 * Checks CoverBitmapCallback's scaling on a card binding built from plain views. A 600×900 cover
 * scaled to 292 wide would be 438 high, so it is cut to 160. A 584×200 cover halves to 292×100,
 * which is under the limit, so it keeps that height. The pixel sizes equal the dp values at the
 * default density of 1.
 */
package app.home

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.WebContentCardBinding
import com.selsanex.ui.viewhelpers.FrameLayoutButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A web content card's cover is scaled to the card's 292 dp width and cut from the top to at most 160 dp. */
@RunWith(RobolectricTestRunner::class)
class CoverBitmapCallbackTest {
    @Test
    fun tallCoverIsCutShortOneKeepsItsHeight() {
        val context = RuntimeEnvironment.getApplication()
        val card = WebContentCardBinding(FrameLayoutButton(context, null), LinearLayout(context), ImageView(context), TextView(context), TextView(context))
        // Reads the bitmap currently in the card's cover image as a width-to-height pair.
        val shown = { (card.coverImage.drawable as BitmapDrawable).bitmap.let { it.width to it.height } }

        CoverBitmapCallback(card, 1).invoke(Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888))
        assertEquals(292 to 160, shown())

        CoverBitmapCallback(card, 0).invoke(Bitmap.createBitmap(584, 200, Bitmap.Config.ARGB_8888))
        assertEquals(292 to 100, shown())
    }
}
