/*
 * Extensions for lists: one holds back a restored scroll position until the adapter has rows, the
 * other paints a drawable divider beneath each visible row whose adapter position passes the
 * predicate.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the list's scroll position for when its rows arrive: the adapter's saved state is restored
 * only once it has items, not reset against an empty list.
 */
fun RecyclerView.fixRecyclerViewResetBehavior() {
    // Does nothing while no adapter is attached, so call it after setting the adapter.
    adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
}

/** Draws the list's divider under the rows at the positions [showAt] accepts. */
fun RecyclerView.addDivider(showAt: (Int) -> Boolean) {
    val divider = context.getDrawable(com.selsanex.R.drawable.simple_divider) ?: return
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun onDraw(canvas: android.graphics.Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION || !showAt(position)) continue
                // E.g. a child ending at 200 with bottom margin 8 gets a divider from 208 to 208
                // plus the drawable's intrinsic height.
                val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
                divider.draw(canvas)
            }
        }
    })
}
