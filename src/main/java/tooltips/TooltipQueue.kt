/*
 * Runs a tour of tooltips in order: show takes the head of the queue and passes itself as that
 * tooltip's close action, so each close shows the next; an empty queue fires the refresh listener.
 */
package tooltips

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import showcase.Showcase

/**
 * Shows tooltips one after another, with the screen scrolled to its top so their anchors are in
 * view; when the last one closes, [onFinished] reloads the screen.
 */
class TooltipQueue(
    private val scrollView: NestedScrollView?,
    private val onFinished: SwipeRefreshLayout.OnRefreshListener
) {
    private val pending = ArrayDeque<Showcase>()

    /** Queues the tooltips in the order given. */
    fun add(vararg showcases: Showcase) {
        pending.addAll(showcases)
    }

    /** Shows the next queued tooltip, or ends the tour. */
    fun show() {
        val next = pending.removeFirstOrNull()
        if (next == null) {
            onFinished.onRefresh()
            return
        }
        // A null scroll view skips the scroll.
        scrollView?.scrollTo(0, 0)
        next.show { show() }
    }
}
