/*
 * Adapter delegate for a shelf's horizontal title carousel, each row holding a nested list of
 * titles and a view-all link. Binding gives the nested list a fresh adapter over the section's
 * books and looks the section's link up by analytics name to show or hide the link. Rows match by
 * analytics name and are bound again when the sections differ.
 */
package u4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.AdapterDelegate
import app.shelves.ui.DashboardViewModel
import app.shelves.ui.SectionBooks
import app.shelves.ui.ShelfLinkItem
import app.strings2.CommonStringKey
import com.selsanex.R
import com.selsanex.core.datamodels.BibsData
import n6.ShelfItem

/**
 * The titles carousel of a shelf (layout item_shelf_books): a tap on a title hands it to
 * [onBookClick]; the "view all" link, shown when [linksByAnalyticsName] has one for the
 * carousel, hands that shelf link to [onItemClick].
 */
class SectionBooksDelegate(
    val viewModel: DashboardViewModel,
    val linksByAnalyticsName: Map<String, ShelfLinkItem>?,
    val onBookClick: (BibsData) -> Unit,
    val onItemClick: (ShelfItem) -> Unit,
) : AdapterDelegate(SectionBooks::class.java) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are found once per holder; requireViewById throws if the layout lacks either.
         */
        val books: RecyclerView = view.requireViewById(R.id.shelf_books_list)
        val viewAll: TextView = view.requireViewById(R.id.shelf_books_view_all)
    }

    /** The carousel's titles, one text each. */
    private inner class BooksAdapter(val books: List<BibsData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_shelf_book, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Binding casts the item view to TextView, so the title layout must be one; a title
            // with no brief info shows empty text.
            val book = books[position]
            (holder.itemView as TextView).text = book.briefInfo?.title
            // Set on every bind, so a recycled title view reports the book now at its position.
            holder.itemView.setOnClickListener { onBookClick(book) }
        }

        override fun getItemCount(): Int = books.size
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_shelf_books, parent, false)).apply {
            // The horizontal layout manager is set once at creation; binding only swaps adapters.
            books.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        }

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        val section = item as SectionBooks
        val row = holder as Holder
        row.books.adapter = BooksAdapter(section.books)
        val link = linksByAnalyticsName?.get(section.analyticsName)
        row.viewAll.visibility = if (link == null) View.GONE else View.VISIBLE
        row.viewAll.text = viewModel.getStringForKey(CommonStringKey.VIEW_ALL.key)
        // A null listener clears the one left by a previous section, so a recycled row without a
        // link opens no shelf.
        row.viewAll.setOnClickListener(link?.let { shelf -> View.OnClickListener { onItemClick(shelf) } })
    }

    override fun getLayoutId(): Int = R.layout.item_shelf_books

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as SectionBooks).analyticsName == (newItem as SectionBooks).analyticsName

    /**
     * Uses the equals of SectionBooks; false makes the list bind the row again with a new nested
     * adapter.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
