/*
 * Exercises the filter list's click handling without showing a screen. FilterItemMapper binds a
 * row through DelegateAdapter, and HeaderFilterMapper handles taps on RemoveItem chips. Both
 * report a choice to a FilterClickListener, which here is a bare Fragment that records every
 * FilterListRow it receives.
 */
package app.searchfilter

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.adapters.DelegateAdapter
import app.sections.CheckBoxFilter
import com.selsanex.core.datamodels.SearchFilterCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import removable.RemoveItem

/** Tapping a row of the filter list chooses that filter of its group on the screen. */
@RunWith(RobolectricTestRunner::class)
class FilterRowClickTest {
    class Screen : Fragment(), FilterClickListener {
        val chosen = mutableListOf<FilterListRow>()
        override fun onItemSelected(item: FilterListRow) {
            chosen += item
        }
    }

    @Test
    fun tappingACheckBoxRowChoosesItsFilter() {
        val screen = Screen()
        val rows = DelegateAdapter(FilterItemMapper(screen, 0))
        val holder = rows.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()))
        // The row belongs to the "format" group and has the id "book". The click turns it into
        // FilterItem("book", FORMAT), so the group key "format" maps to
        // SearchFilterCategory.FORMAT.
        rows.bindViewHolder(CheckBoxFilter("format", "book", "Books (3)", null, false, false, true, false, null, null), holder)

        holder.itemView.performClick()

        assertEquals(listOf(FilterItem("book", SearchFilterCategory.FORMAT)), screen.chosen)
    }

    @Test
    fun aSelectedRowOutsideTheFilterGroupsChoosesNothing() {
        val screen = Screen()
        val removeTaps = HeaderFilterMapper(screen, 0)

        // "shelf" is not a filter group key, so that tap yields nothing. "genre" maps to GENRE,
        // and the second field, "g1", becomes the filter identifier.
        removeTaps.onItemClick(RemoveItem("shelf", "s1", "Mystery", "Remove filter Mystery"))
        removeTaps.onItemClick(RemoveItem("genre", "g1", "Mystery", "Remove filter Mystery"))

        assertEquals(listOf(FilterItem("g1", SearchFilterCategory.GENRE)), screen.chosen)
    }
}
