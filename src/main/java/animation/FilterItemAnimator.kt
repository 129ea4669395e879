/*
 * A RecyclerView item animator that starts its pending animations as usual and then ends them at
 * once whenever the supplied lambda returns null.
 */
package animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The filter lists' item animator: a list change that follows a tapped row (a group opened or
 * closed, a filter applied) animates; one with no tap behind it (the first rows) ends at once.
 */
class FilterItemAnimator(private val lastEvent: () -> Any?) : DefaultItemAnimator() {
    override fun runPendingAnimations() {
        super.runPendingAnimations()
        // The lambda is asked again on every run, after the animations have started, so ending
        // them jumps the rows straight to their final state.
        if (lastEvent() == null) endAnimations()
    }
}
