/*
 * Lazily flattens a view hierarchy into its leaf views, with the two functions recursing into each
 * other so no ViewGroup is emitted.
 */
package app.ui.webview

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.sequences.SequenceScope

/** 依次产出View树中的非ViewGroup View */
internal suspend fun SequenceScope<View>.yieldViewTree(node: View) {
    if (node is ViewGroup) {
        // An empty group yields nothing.
        yieldAll(node.descendantsOf())
    } else {
        yield(node)
    }
}

/** 此ViewGroup下所有非ViewGroup的子孙View */
internal fun ViewGroup.descendantsOf(): Sequence<View> =
    children.flatMap { child -> sequence { yieldViewTree(child) } }
