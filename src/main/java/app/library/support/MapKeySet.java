/*
 * Presents the keys of a one-entry map as a set. Membership is answered by looking up the map,
 * iteration and copying are delegated to the SingletonList, and size is fixed at 1.
 */
package app.library.support;

import app.collections.ReadOnlyMap;

import java.util.Iterator;

/**
 * Set of the keys of a single-entry map.
 */
public final class MapKeySet extends ReadOnlySet {
    public final transient ReadOnlyMap map;

    public MapKeySet(ReadOnlyMap map, SingletonList list) {
        this.map = map;
        // Neither argument is checked, so the map and the list must describe the same single key.
        this.list = list;
    }


    public final transient SingletonList list;

    @Override
    public final boolean contains(Object object) {
        // A key that maps to a null value is reported as absent.
        return map.get(object) != null;
    }

    @Override
    public final Iterator iterator() {
        // Iteration starts at index 0 of the one-element list.
        return this.list.listIterator(0);
    }

    @Override
    public final int copyTo(Object[] dst) {
        return list.copyTo(dst);
    }

    @Override
    public final int size() {
        return 1;
    }
}
