/*
 * Models a tree of k_2 nodes, each wrapping an E_2 element (c) with its own config d, whose
 * booleans G and H and map F steer the walks. Children come from b(), which searches c's
 * descendants and stops at the nearest ones where b0.f(8) holds; parents come from j(), which
 * climbs via k(). A node merges when l() is true, and then g() returns its flattened descendants
 * via d() while i() returns a copy of d with their entries folded in by n(). o(true) can add
 * synthetic children through a(). Those children have e set, have no children of their own, and
 * resolve c() and j() through f.
 */
package M0

import G0.E_2
import G0.H_2
import G0.j0_2
import n6.S3_2
import n6.w2_2

class k_2(
    val a: k0.k_2,
    val b: Boolean,
    val c: E_2,
    val d: g
) {
    // Marks a synthetic node created by a().
    var e = false

    // The node a synthetic node was created for.
    var f: k_2? = null

    /**
     * Fixed at construction from c.G; a() adds 1000000000 when a role is given and 2000000000
     * otherwise, so with g = 5 and a role the child gets 1000000005.
     */
    val g: Int = c.G

    /**
     * Creates a synthetic child whose configuration is filled in by [block]; its id is offset
     * from this node's id depending on whether a [role] is given.
     */
    fun a(role: e_2?, block: (g) -> Unit): k_2 {
        // G and H are cleared before block runs, so only values the block sets itself remain.
        val config = M0.g()
        config.G = false
        config.H = false
        block(config)
        // b is passed as false, so a synthetic node never merges, since l() is false.
        val node = k_2(j_2(block), false, E_2(g + (if (role != null) 1000000000 else 2000000000), true), config)
        node.e = true
        node.f = this
        return node
    }

    /** Adds the nearest placed, active descendants of [layoutNode] that carry semantics. */
    fun b(layoutNode: E_2, list: ArrayList<k_2>) {
        // Elements where v() is false or i0 is set are skipped together with their subtrees, and
        // the search goes no deeper below the first element where b0.f(8) holds. The list
        // therefore gets the nearest such descendants in child order.
        val children = layoutNode.m()
        val size = children.H
        if (size > 0) {
            val content = children.F
            var index = 0
            do {
                val child = content[index] as E_2
                if (child.v() && !child.i0) {
                    if (child.b0.f(8)) {
                        list.add(S3_2.a(child, b))
                    } else {
                        b(child, list)
                    }
                }
            } while (++index < size)
        }
    }

    fun c(): j0_2? {
        if (e) {
            val parentNode = j()
            if (parentNode != null) {
                return parentNode.c()
            }
            return null
        }
        // Falls back to a when S3_2.d finds nothing for c.
        val semanticsNode = S3_2.d(c)
        return H_2.p(semanticsNode ?: a, 8)
    }

    fun d(list: ArrayList<k_2>) {
        // Merging children are added whole. Other children are searched further unless their H is
        // set, in which case they and their subtrees are dropped.
        val children = o(false)
        val size = children.size
        for (index in 0 until size) {
            val child = children[index]
            if (child.l()) {
                list.add(child)
            } else if (!child.d.H) {
                child.d(list)
            }
        }
    }

    fun e(): q0.d_2 {
        var coordinator = c()
        if (coordinator != null) {
            // When q0().R is false, the result is treated like a missing one and the empty value
            // q0.d_2.e is returned; f() does the same.
            if (!coordinator.q0().R) {
                coordinator = null
            }
            if (coordinator != null) {
                return w2_2.f(coordinator).m(coordinator, true)
            }
        }
        return q0.d_2.e
    }

    fun f(): q0.d_2 {
        var coordinator = c()
        if (coordinator != null) {
            if (!coordinator.q0().R) {
                coordinator = null
            }
            if (coordinator != null) {
                return w2_2.b(coordinator)
            }
        }
        return q0.d_2.e
    }

    /**
     * Example: with b true and d.H set, a default call has includeCleared false and so returns an
     * empty list.
     */
    fun g(includeCleared: Boolean = !b, withFakeNodes: Boolean = false): List<k_2> {
        if (!includeCleared && d.H) {
            return emptyList()
        }
        if (l()) {
            val list = ArrayList<k_2>()
            d(list)
            return list
        }
        return o(withFakeNodes)
    }

    /** Returns the configuration with the descendants' values merged in when this node merges them. */
    fun i(): g {
        val merging = l()
        val config = d
        if (merging) {
            // A fresh copy is filled, so n() never mutates d itself.
            val merged = M0.g()
            merged.G = config.G
            merged.H = config.H
            merged.F.putAll(config.F)
            n(merged)
            return merged
        }
        return config
    }

    fun j(): k_2? {
        val parentNode = f
        if (parentNode != null) {
            return parentNode
        }
        var node: E_2? = null
        // With b set, the first choice is the nearest ancestor whose i() has G set. If none
        // exists, or b is false, the nearest ancestor where b0.f(8) holds is used.
        if (b) {
            node = c.k()
            while (node != null) {
                val config = node.i()
                if (config != null && config.G) {
                    break
                }
                node = node.k()
            }
        }
        if (node == null) {
            node = c.k()
            while (node != null) {
                if (node.b0.f(8)) {
                    break
                }
                node = node.k()
            }
        }
        if (node == null) {
            return null
        }
        return S3_2.a(node, b)
    }

    fun k(): g {
        return d
    }

    fun l(): Boolean {
        return b && d.G
    }

    fun m(): Boolean {
        // True only for a non-synthetic node that has no children (fake nodes counted, H-cleared
        // lists empty) and no ancestor with config G.
        if (!e && g(false, true).isEmpty()) {
            var node = c.k()
            while (node != null) {
                val config = node.i()
                if (config != null && config.G) {
                    break
                }
                node = node.k()
            }
            return node == null
        }
        return false
    }

    fun n(config: g) {
        if (!d.H) {
            val children = o(false)
            val size = children.size
            for (index in 0 until size) {
                val child = children[index]
                if (!child.l()) {
                    // The key's b function combines the existing value with the child's value. A
                    // null result leaves the entry unchanged, and each child is folded in before
                    // its own descendants.
                    for (entry in child.d.F.entries) {
                        val key = entry.key
                        val value = entry.value
                        val map = config.F
                        val current = map[key]
                        @Suppress("UNCHECKED_CAST")
                        val merged = (key as q_2<Any?>).b.invoke(current, value)
                        if (merged != null) {
                            map[key] = merged
                        }
                    }
                    child.n(config)
                }
            }
        }
    }

    fun o(withFakeNodes: Boolean): List<k_2> {
        if (e) {
            return emptyList()
        }
        val list = ArrayList<k_2>()
        b(c, list)
        if (withFakeNodes) {
            val roleKey = n_2.q
            val config = d
            val map = config.F
            val role = map[roleKey] as e_2?
            if (role != null && config.G && list.isNotEmpty()) {
                list.add(a(role) { it.F[roleKey] = role })
            }
            val textKey = n_2.a
            if (map.containsKey(textKey) && list.isNotEmpty() && config.G) {
                val texts = map[textKey] as List<*>?
                val text = texts?.firstOrNull() as String?
                if (text != null) {
                    // Only the first text is used; it is inserted at index 0, so it comes before
                    // the real children.
                    list.add(0, a(null) { it.F[textKey] = listOf(text) })
                }
            }
        }
        return list
    }
}
