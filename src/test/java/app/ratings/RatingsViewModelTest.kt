/*
 * Puts a shelf row with a rating of 3 on RatingsViewModel and picks entries from its ratings list.
 * Index 9 updates the rating and index 10 deletes it. Index 1, sent under maintenance, produces an
 * update error equal to the view model's own error message.
 */
package app.ratings

import android.os.Looper
import com.selsanex.core.datamodels.ShelfItem
import com.selsanex.core.datamodels.ShelfRowItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.testStorage
import standin.testStrings

/** The rating sheet's requests: a changed rating is updated, "no rating" deletes it, a refusal gives the error message. */
@RunWith(RobolectricTestRunner::class)
class RatingsViewModelTest {
    @get:Rule val session = StandInSession()

    /**
     * Idles the main looper until done() holds, checking up to 250 times 20 ms apart, which is
     * about 5 seconds. On a timeout it returns without a sign, and the assertion after it fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun changedRatingIsUpdatedNoRatingDeletesAndARefusalShowsTheError() {
        val storage = testStorage("""{"libraryID":1}""")
        val viewModel = RatingsViewModel(storage, testStrings(storage), session.repository(storage))
        viewModel.shelfRowItemData.value = ShelfRowItem(ShelfItem(metadataId = "S1C103"), null, 3f)
        // The ratings list is ready as soon as the row is set, since it is read without idling.
        val rows = viewModel.ratings.value!!

        viewModel.rate(rows[9])
        idleUntil { viewModel.updatedRating.value != null }
        assertEquals(5f, viewModel.updatedRating.value!!.rate)
        // The server holds 100 for a rate of 5, a factor of 20 between the two scales.
        assertEquals(100, session.server.userRating("S1C103"))

        viewModel.rate(rows[10])
        idleUntil { viewModel.deletedRating.value != null }
        // Deleting leaves the server with no rating at all for the item, not a zero.
        assertNull(session.server.userRating("S1C103"))

        session.server.maintenance = true
        viewModel.rate(rows[1])
        idleUntil { viewModel.updateError.value != null }
        // updateError holds the view model's own errorMessage, not a text from the server.
        assertEquals(viewModel.errorMessage, viewModel.updateError.value)
    }
}
