/*
 * Shows SearchCategory items in the delegate-based adapter as text rows. Each bind sets the title,
 * the click action and the row's colours. It uses the brand colour and white text when the
 * category has none, and falls back to fixed colours when a colour string cannot be parsed.
 */
package app.sections

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.AdapterDelegate
import G4.TextRowHolder
import com.selsanex.R
import com.selsanex.core.datamodels.SearchCategory

/**
 * The search categories as coloured rows: a category's own colours, else [brandColor] with white
 * text. A click hands the category to [delegate].
 */
class CategoryViewHolderFactory(
    val brandColor: String,
    val delegate: (Any) -> Unit,
) : AdapterDelegate(SearchCategory::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TextRowHolder.create(parent)

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        val category = item as SearchCategory
        val row = holder as TextRowHolder
        row.bind(category.title) { delegate(category) }
        row.text.setBackgroundColor(parse(category.color ?: brandColor, Color.DKGRAY))
        row.text.setTextColor(parse(category.textColor ?: "#FFFFFF", Color.WHITE))
    }

    /**
     * Any colour string that Color.parseColor rejects yields the fallback instead of failing the
     * bind.
     */
    private fun parse(color: String, fallback: Int): Int =
        try { Color.parseColor(color) } catch (_: IllegalArgumentException) { fallback } catch (_: IndexOutOfBoundsException) { fallback }

    override fun getLayoutId(): Int = R.layout.search_text_row

    /**
     * Both checks use equals, so an edited category counts as a different item rather than a
     * changed one.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
