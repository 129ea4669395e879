/*
 * Holds a coroutine context as a chain of nodes, each pairing one element with the context built
 * before it, and implements lookup, folding, key removal and equality by walking that chain.
 * Equality checks size and then membership, so element order does not matter, which matches the
 * order-free sum in hashCode.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(private val left: CoroutineContext, private val element: CoroutineContext.Element) : CoroutineContext, Serializable {
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            // The outer node's element is checked first, so for ((A, B), C) a lookup tries C, then
            // B, then A.
            cur.element[key]?.let { return it as E}
            val next = cur.left
            if (next is CombinedContext) cur = next
            else return next[key]
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // The same instance comes back when nothing was removed, and an emptied left collapses
            // to the bare element: for example, (A, B) minus A's key gives B.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    // Number of elements in the chain; the innermost node holds two.
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            // For ((A, B), C) this steps once, so the result is 3.
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) cur = next
            else return contains(next as CoroutineContext.Element)
        }
    }

    private operator fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    override operator fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && other.size() == size() && other.containsAll(this) 
    }
    
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

}
