/*
 * Serves RecentSearchItem rows with the shared text row: the label is the item's query, and every
 * row is clickable, handing its item to the delegate.
 */
package U3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.AdapterDelegate
import app.search.SearchViewModel
import G4.TextRowHolder
import com.selsanex.R
import l4.RecentSearchItem

/** Rows of the patron's recent queries; a click hands the item to [delegate]. */
class RecentSearchViewHolderFactory(
    val viewModel: SearchViewModel,
    val delegate: (Any) -> Unit,
) : AdapterDelegate(RecentSearchItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TextRowHolder.create(parent)

    /**
     * Both casts throw ClassCastException if an item that is not a RecentSearchItem, or another
     * holder type, reaches this method.
     */
    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        (holder as TextRowHolder).bind((item as RecentSearchItem).query) { delegate(item) }
    }

    override fun getLayoutId(): Int = R.layout.search_text_row

    /**
     * Plain equality for both checks, so a changed query is handled as one row removed and another
     * inserted.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
