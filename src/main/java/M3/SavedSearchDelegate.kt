/*
 * Forwards every AdapterDelegate call to one ItemListAdapter built at construction; the listener
 * given to that adapter switches on the tapped action.
 */
package M3

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.library.adapters.ItemListAdapter
import app.recycler.AdapterDelegate
import app.savedsearch.SavedSearchFragment2
import app.savedsearch.SavedSearchViewModel
import app.savedsearch.SearchAction
import app.ui.screens.SavedSearchListener
import com.selsanex.core.datamodels.SavedSearch

/**
 * The saved-search row of a list: the row itself ([ItemListAdapter]'s saved-search kind) runs its
 * search through [openSearch]; its action button opens the saved search's action sheet beside the
 * list's fragment, whose remove marks the search in [viewModel] for removal.
 */
class SavedSearchDelegate(
    private val viewModel: SavedSearchViewModel,
    private val openSearch: (SavedSearch) -> Unit,
) : AdapterDelegate(SavedSearch::class.java) {

    /**
     * Stays null until the first row is created, so an action tap before then opens nothing.
     */
    private var fragmentManager: FragmentManager? = null

    private val rows = ItemListAdapter(viewModel, SavedSearchListener { savedSearch, action ->
        when (action) {
            SearchAction.RUN_SEARCH -> openSearch(savedSearch)
            SearchAction.OPEN_ACTIONS -> fragmentManager?.let { showActions(it, savedSearch) }
        }
    })

    private fun showActions(manager: FragmentManager, savedSearch: SavedSearch) {
        // A new sheet is made on every tap, and its run-search callback is the same one the rows
        // use.
        SavedSearchFragment2().apply {
            arguments = bundleOf("savedSearch" to savedSearch)
            onRunSearch = openSearch
            // Only records the search on the view model; actually removing it is left to whoever
            // reads savedSearchToRemove.
            onRemovingSavedSearch = { viewModel.savedSearchToRemove = it }
        }.show(manager, null)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Taken again each time a row is created, from the fragment that hosts the list;
        // findFragment throws when the parent view is not inside a fragment.
        fragmentManager = FragmentManager.findFragment<Fragment>(parent).parentFragmentManager
        return rows.createViewHolder(parent)
    }

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) = rows.bindViewHolder(item, holder)

    override fun getLayoutId(): Int = rows.layoutId

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = rows.areItemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = rows.areContentsTheSame(oldItem, newItem)
}
