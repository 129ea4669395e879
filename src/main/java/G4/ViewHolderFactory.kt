/*
 * Lets one adapter delegate serve several row types. The item's runtime type picks the label, and
 * the delegate, when set, receives the item on each click.
 */
package G4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.AdapterDelegate
import app.sections.EmptyMessageItem
import app.ui.screens.SavedSearchRow
import app.ui.screens.SavedSearchesHeaderItem
import com.selsanex.R
import l4.SearchHeaderItem
import l4.SearchSuggestionItem

/**
 * The text rows of the search screen's lists, by [kind]: 24 a saved search, 25 the saved searches'
 * header with its "view all", 26 a section header, 27 a suggestion; the empty-message row has none.
 * A click hands the item to [delegate].
 */
class ViewHolderFactory(
    itemClass: Class<*>,
    val delegate: ((Any) -> Unit)?,
    val kind: Int,
) : AdapterDelegate(itemClass) {

    /**
     * With no delegate, the rows this factory binds are never clickable.
     */
    constructor(kind: Int, itemClass: Class<*>) : this(itemClass, null, kind)
    constructor() : this(EmptyMessageItem::class.java, null, 0)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TextRowHolder.create(parent)

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        // Types outside the five listed fall back to their toString as the label.
        val label = when (item) {
            is SavedSearchRow -> item.savedSearch.name
            is SavedSearchesHeaderItem -> item.title
            is SearchHeaderItem -> item.title
            is SearchSuggestionItem -> item.suggestion.text
            is EmptyMessageItem -> item.message
            else -> item.toString()
        }
        if (item is SavedSearchRow) holder.itemView.contentDescription = item.accessibilityLabel
        // A closure capturing this exact item, or null without a delegate, so bind clears the
        // click.
        val action = delegate?.let { { it(item) } }
        (holder as TextRowHolder).bind(label, action)
    }

    override fun getLayoutId(): Int = R.layout.search_text_row

    /**
     * Both checks use plain equality, so a changed item counts as a new row: DiffUtil removes the
     * old row and inserts another rather than updating it in place.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
