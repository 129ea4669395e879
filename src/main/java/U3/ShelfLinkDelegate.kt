/*
 * Builds each shelf row from a ShelfLinkItem through data binding. The row's title and count
 * become a HeaderItem model, the same pair forms the spoken label, and the tap listener captures
 * the current item.
 */
package U3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.borrowing.HeaderItem
import app.borrowing.PaddingSize
import app.borrowing.SizeAttributes
import app.borrowing.SpacingSize
import app.recycler.AdapterDelegate
import app.shelves.ui.DashboardViewModel
import app.shelves.ui.ShelfLinkItem
import app.ui.binding.SizedLabelBinding
import com.selsanex.R

/**
 * The shelf rows of My Shelves: the shelf's name and its count (SizedLabelBinding, layout
 * item_shelf_row), read as "name, count"; a tap hands the row to [onClick]. [viewModel] is the
 * screen's, which the rows are built from.
 */
class ShelfLinkDelegate(
    val viewModel: DashboardViewModel,
    val onClick: (ShelfLinkItem) -> Unit,
) : AdapterDelegate(ShelfLinkItem::class.java) {

    class Holder(val binding: SizedLabelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_shelf_row, parent, false))

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder) {
        val link = item as ShelfLinkItem
        val row = link.shelfListItem
        val binding = (holder as Holder).binding
        /**
         * Uses no spacing and regular padding, and leaves the fourth HeaderItem field null.
         */
        binding.model = HeaderItem(row.title, SizeAttributes(SpacingSize.NONE, PaddingSize.REGULAR), row.count, null)
        /**
         * Sets bit 1 of the binding's dirty flags while holding the binding's own lock, so that
         * flag is marked before the pending bindings run below.
         */
        synchronized(binding) {
            binding.mDirtyFlags = binding.mDirtyFlags or 1L
        }
        /**
         * For example, a shelf titled "Favourites" with a count of 3 is read out as "Favourites,
         * 3".
         */
        binding.root.contentDescription = "${row.title}, ${row.count}"
        // Set again on every bind, so a recycled row opens the shelf it now shows.
        binding.root.setOnClickListener { onClick(link) }
        /**
         * Applies the bindings now rather than at the next frame, so a recycled row does not
         * briefly show its old shelf.
         */
        binding.executePendingBindings()
    }

    override fun getLayoutId(): Int = R.layout.item_shelf_row

    /**
     * Rows are matched by title alone, so two shelves with the same title count as one row.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as ShelfLinkItem).shelfListItem.title == (newItem as ShelfLinkItem).shelfListItem.title

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
