/*
 * Binds a fixed list of checked-out items into data-bound rows. The adapter has no way to change
 * its list and sends no change notifications.
 */
package app.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckedOutItemBinding
import com.selsanex.R
import com.selsanex.core.datamodels.CheckedOutDisplayItem

/** The checked-out list's rows: each item's cover, titles, format and due date. */
class CheckedOutAdapter(private val items: List<CheckedOutDisplayItem>) :
    RecyclerView.Adapter<CheckoutItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutItemViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        val binding: CheckedOutItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.checked_out_item, parent, false)
        return CheckoutItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CheckoutItemViewHolder, position: Int) {
        holder.binding.setItem(items[position])
        // Applies the new item now instead of on the next frame, so a recycled row is measured
        // with its own data.
        holder.binding.executePendingBindings()
    }
}
