/*
 * Feeds LocationData rows to a RecyclerView. ListAdapter diffs each submitted list with SameBranch
 * and rebinds only the rows that changed. Every bind writes the branch and its accessibility label
 * into the row's data binding and flushes it at once. A new click listener is attached that
 * captures that branch.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LocationItemBinding
import com.selsanex.core.datamodels.LocationData

/**
 * The branch rows of a locations page (item_location); a tapped row hands its branch to [onClick].
 * [isLocal]: the rows' distances come from the device's own location.
 */
class DeviceListAdapter(
    private val onClick: (LocationData) -> Unit,
    val isLocal: Boolean,
) : ListAdapter<LocationData, DeviceListAdapter.RowHolder>(SameBranch) {

    /**
     * Holds the row's binding so a bind can reach its variables without looking up views.
     */
    class RowHolder(val binding: LocationItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LocationItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    /**
     * Called for new and recycled rows alike, so every value the row shows is reassigned here.
     */
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val location = getItem(position)
        holder.binding.location = location
        holder.binding.accessibilityLabel = location.name
        /**
         * Marks all bindings dirty and then flushes them synchronously. This way a recycled row
         * shows the new branch within the same layout pass rather than on the next frame.
         */
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
        /**
         * The listener is replaced on every bind, so a recycled row always reports its current
         * branch.
         */
        holder.itemView.setOnClickListener { onClick(location) }
    }

    /** Rows are the same branch by id, unchanged when their data is equal. */
    private object SameBranch : DiffUtil.ItemCallback<LocationData>() {
        /**
         * Example: the same id with a changed name counts as the same row with different contents,
         * so the row is rebound in place instead of removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: LocationData, newItem: LocationData) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: LocationData, newItem: LocationData) = oldItem == newItem
    }
}
