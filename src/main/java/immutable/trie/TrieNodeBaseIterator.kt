package immutable.trie

/**
 * path holds one iterator per trie level; seekLeaf indexes up to 7, so it needs at least 8
 * entries.
 */
abstract class TrieNodeBaseIterator<K, V> (rootNode: TrieNode<K, V>, val path: Array<TrieNodeIterator<K, V>>) : Iterator<Any?> {

    // Level of the path whose iterator holds the current entry
    var depth = 0
    var hasMore = true

    init {
        // Entries take two buffer slots each, so a root with bitmap 0b101 has size 4.
        path[0].reset(rootNode.children, Integer.bitCount(rootNode.bitmap) * 2, 0)
        computeNext()
    }

    // Descends from the given level until a level with data left is reached.
    // Returns that level, or -1 if nothing is left below the given level.
    fun seekLeaf(index: Int): Int {
        // Data left at this level
        if (path[index].index < path[index].size)
            return index
        // Node not at end of elements
        if (path[index].index < path[index].buffer.size) {
            // The element at the current index is a child node
            @Suppress("UNCHECKED_CAST")
            val next = path[index].buffer[path[index].index] as TrieNode<K, V>
            // At the last level the whole children buffer is data, since these nodes keep no
            // bitmap.
            if (index == 6) {
                // At the last level the whole buffer is taken as data
                path[index + 1].reset(next.children, next.children.size, 0)
            } else {
                path[index + 1].reset(next.children, Integer.bitCount(next.bitmap) * 2, 0)
            }
            return seekLeaf(index + 1)
        }
        return -1
    }

    final override fun hasNext(): Boolean {
        return hasMore
    }

    /**
     * Using the path history of the previous entry, find the path history to the next entry.
     */
    fun computeNext() {
        var index = depth
        // Is there still data at the current level?
        if (path[index].index < path[index].size)
            return
        while (index > -1) {
            // Looks for the next data slot at this level or below.
            var result = seekLeaf(index)

            if (result == -1) {
                // No data below the current entry; move on to the
                // next entry of this level and seek again.
                if (path[index].index < path[index].buffer.size) {
                    // Moves past a child node that yielded nothing before searching again.
                    path[index].index++
                    result = seekLeaf(index)
                }
            }

            // Data found, stop here
            if (result != -1) {
                depth = result
                return
            }

            // This level is exhausted: advance the parent level and clear this one
            if (index > 0)
                // Moves the parent past the child node that is now used up.
                path[index - 1].index++
            path[index].reset(TrieNode.EMPTY.children, 0, 0)
            index--
        }
        // End of trie found
        hasMore = false
    }

    override fun next(): Any? {
        if (!hasMore)
            throw NoSuchElementException()
        // Reads the current entry first; computeNext then moves on, so hasMore is correct for the
        // next call.
        val result = path[depth].next()
        computeNext()
        return result
    }
}
