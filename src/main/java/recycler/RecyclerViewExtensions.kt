package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the list's scroll position for when its rows arrive: the adapter's saved state is restored
 * only once it has items, not reset against an empty list.
 */
fun RecyclerView.fixRecyclerViewResetBehavior() {
    adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
}
