package app.ui.screens

import app.search.SearchFragmentItemHandler
import app.search.SearchItemClickHandler
import com.selsanex.core.datamodels.SearchCategory

/** Hands a clicked row to [listener]: [kind] 0 a saved search, 3 a search category. */
class ItemClickDelegate(val kind: Int, val listener: Any) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (kind) {
            0 -> (listener as SearchFragmentItemHandler).onItemSelected(item)
            else -> (listener as SearchItemClickHandler).onCategory(item as SearchCategory)
        }
    }
}
