/*
 * Checks where SavedSearchesAdapter.buildItems places promos among search results, with each group
 * of promos followed by one disclaimer row. The rows helper flattens the adapter's list to labels:
 * a result by its id, a promo by its id and position, and the disclaimer by name.
 */
package app.adapter

import app.dialog.DialogMessage
import app.search.ui.BibItem
import app.search.ui.PromoDisclaimerItem
import app.search.ui.PromoItem
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.requestmodel.PromosModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search results list with promos mixed in, as SavedSearchesAdapter.buildItems places them. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsPromosTest {
    private val disclaimer = "About these picks" to DialogMessage("Picks", "Chosen for you", "OK", null, null as Int?)

    private fun bibs(n: Int) = (0 until n).map {
        SearchBibData("b$it", null, null, "Title $it", null, null, null, null, null, null, emptyList(), null, null, null, null, null)
    }

    private fun promo(id: String) = PromosModel(id, "staff", true, "event", "Promo $id", "", null, null, false, null, null)

    private fun rows(adapter: SavedSearchesAdapter) = adapter.currentList.map {
        when (it) {
            is BibItem -> it.searchBibData.id
            is PromoItem -> "promo ${it.promos.id}@${it.promos.position}"
            is PromoDisclaimerItem -> "disclaimer"
            else -> it.toString()
        }
    }

    @Test
    fun promosGoBeforeTheThirdAndTheEighthResult() {
        val adapter = SavedSearchesAdapter(emptyMap<Any, Any>())
        adapter.buildItems(bibs(9), listOf(promo("a"), promo("b"), promo("c")), disclaimer)

        // Promo a has position 2 and sits before the third result, b2. Promos b and c share
        // position 7, sit before the eighth result, b7, and share one disclaimer.
        assertEquals(listOf("b0", "b1", "promo a@2", "disclaimer", "b2", "b3", "b4", "b5", "b6",
            "promo b@7", "promo c@7", "disclaimer", "b7", "b8"), rows(adapter))
    }

    @Test
    fun withTwoResultsOnlyTheFirstPromoFollowsThem() {
        val adapter = SavedSearchesAdapter(emptyMap<Any, Any>())
        adapter.buildItems(bibs(2), listOf(promo("a"), promo("b")), disclaimer)

        // With fewer results than the first promo position, promo a comes after the results with
        // position 0, and promo b is left out.
        assertEquals(listOf("b0", "b1", "promo a@0", "disclaimer"), rows(adapter))
    }
}
