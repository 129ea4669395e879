package app.ui.screens

import app.search.SearchFragmentItemHandler

/** [kind] 0: the saved searches' header; its "view all" opens the full list. */
class ShowMoreDelegate(val kind: Int, val listener: SearchFragmentItemHandler) : (Any) -> Unit {
    override fun invoke(item: Any) {
        listener.onItemSelected(item)
    }
}
