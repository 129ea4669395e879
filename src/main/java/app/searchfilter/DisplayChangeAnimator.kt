/*
 * Lets a caller switch list animations off: pending ones are started, then ended at once whenever
 * isAnimated returns false.
 */
package app.searchfilter

import androidx.recyclerview.widget.DefaultItemAnimator

/** The list's item animator: changes animate only while [isAnimated] says so, else they end at once. */
class DisplayChangeAnimator(private val isAnimated: () -> Boolean) : DefaultItemAnimator() {
    override fun runPendingAnimations() {
        super.runPendingAnimations()
        if (!isAnimated()) endAnimations()
    }
}
