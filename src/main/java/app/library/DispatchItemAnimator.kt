/*
 * Extends the default animator so a changed row keeps its own view holder whenever its position
 * maps to a non-null id. Other rows fall back to the default rule, which depends on the payloads.
 */
package app.library

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * A list's item animator: a changed row whose position still holds an identified item
 * ([identifierOf] gives its id) is rebound in place rather than cross-faded with a copy.
 */
class DispatchItemAnimator(private val identifierOf: (Int) -> Any?) : DefaultItemAnimator() {
    /**
     * bindingAdapterPosition is NO_POSITION (-1) for a row no longer bound, so identifierOf must
     * cope with -1.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean =
        identifierOf(viewHolder.bindingAdapterPosition) != null || super.canReuseUpdatedViewHolder(viewHolder, payloads)
}
