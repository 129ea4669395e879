/*
 * Packs several one-argument callbacks into one Function1 class, where the kind given at
 * construction picks the branch that every invoke takes.
 */
package app.search

import app.library.DisplayItem
import app.popup.FontTarget
import app.searchfilter.SearchFilterState
import app.searchfilter.SearchFilterStateEmpty
import app.searchfilter.SearchFilterStateLoaded
import app.text.StringTransforms
import com.selsanex.core.datamodels.SearchFilterDataModel
import com.selsanex.core.datamodels.SearchResults
import java.util.Locale

internal class CallbackDispatcher(
    private val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Each branch first casts p1 to the type it expects, so a mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) = when (kind) {
        0 -> {
            p1 as FontTarget
            p1.dismiss()
        }

        1 -> {
            p1 as DisplayItem
            p1
        }

        2 -> {
            p1 as SearchResults
            val dataModel = SearchFilterDataModel.from(p1)
            // A null data model counts as zero selected filters.
            if (dataModel == null) 0 else dataModel.selectedVisibleFilterCount()
        }

        3 -> {
            p1 as FontTarget
            Unit
        }

        4 -> {
            p1 as SearchFilterState
            (p1 as? SearchFilterStateLoaded) != null
        }

        5 -> {
            p1 as SearchFilterState
            p1 is SearchFilterStateEmpty
        }

        6 -> {
            p1 as FontTarget
            p1.dismiss()
        }

        7 -> {
            p1 as FontTarget
            p1.dismiss()
        }

        8 -> {
            // Gives a language tag, so Locale("en", "US") yields "en-US".
            p1 as Locale
            p1.toLanguageTag()
        }

        9 -> {
            // Returns "," whatever the string holds.
            p1 as String
            ","
        }

        10 -> {
            p1 as DisplayItem
            p1
        }

        else -> StringTransforms.transform(p1 as String)
    }
}
