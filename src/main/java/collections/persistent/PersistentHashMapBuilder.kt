/*
 * Wraps a trie root as a mutable map, starting from an e_2's F (root) and G (count). Reads pass
 * the key's hash code, a shift of 0 and the key to root. Writes replace root with the trie call's
 * result and pass this builder, through which oldValue, size and ownership are reachable; build()
 * turns the current state back into an e_2.
 */
package collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import immutable.trie.c_2
import immutable.trie.f_2
import immutable.trie.h_2
import f0.a_2
import f0.b_2
import collections.persistent.e_2

class PersistentHashMapBuilder<K, V>(source: e_2) : AbstractMutableMap<K, V>() {
    var root: TrieNode<K, V> = source.F
    override var size: Int = source.G
        private set

    var persistentMap: e_2 = source
    /**
     * Returns the cached map while root is the same object as its F; otherwise it takes a fresh
     * ownership token before wrapping root and size.
     */
    fun build(): e_2 {
        if (root !== persistentMap.F) {
            ownership = b_2()
            persistentMap = e_2(root, size)
        }
        return persistentMap
    }
    
    var ownership = b_2()

    override fun containsKey(key: K): Boolean = root.d(key.hashCode(), 0, key)

    override fun containsValue(value: V) = super.containsValue(value)

    override fun get(key: K): V? = root.g(key.hashCode(), 0, key)

    var modCount = 0

    /**
     * Each call bumps modCount, even clear() on a map that is already empty.
     */
    fun updateSize(newSize: Int) {
        this.size = newSize
        this.modCount++
    }

    override fun put(key: K, value: V): V? {
        oldValue = null
        root = root.l(key.hashCode(), key, value, 0, this)
        return oldValue
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = f_2(0, this)

    override val keys: MutableSet<K> get() = f_2(1, this)

    override val values: MutableCollection<V> get() = h_2(0, this)

    override fun clear() {
        root = TrieNode.e as TrieNode<K, V>
        updateSize(0)
    }

    var oldValue: V? = null
    override fun remove(key: K): V? = removeEntry(key)

    override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        // True only if size changed during the call; a null trie result becomes TrieNode.e, the
        // same node clear() uses.
        root = root.o(key.hashCode(), key, value, 0, this) ?: TrieNode.e as TrieNode<K, V>
        return oldSize != size
    }

    override fun putAll(from: Map<out K, V>) {
        // Persistent maps and builders merge trie to trie, and a builder is built first; any other
        // map falls back to super.putAll, which puts entries one by one.
        val other = from as? c_2 ?: (from as? PersistentHashMapBuilder<*, *>)?.build()
        if (other != null) {
            val counter = a_2()
            counter.a = 0
            val oldSize = size
            root = root.m(other.F, 0, counter, this)
            // counter.a, zeroed above, is taken off the summed sizes: 5 held, 3 incoming and
            // counter.a 1 give 7; modCount moves only if that differs from 5.
            val newSize = oldSize + other.G - counter.a
            if (oldSize != newSize) updateSize(newSize)
        } else
            super.putAll(from)
    }

    fun removeEntry(key: K): V? {
        oldValue = null
        root = root.n(key.hashCode(), key, 0, this) ?: TrieNode.e as TrieNode<K, V>
        return oldValue
    }

    fun hasKey(key: K): Boolean = root.d(key.hashCode(), 0, key)

    fun findValue(key: K): V? = root.g(key.hashCode(), 0, key)

}
