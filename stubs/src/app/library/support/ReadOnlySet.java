/*
 * Stand-in for the read-only set base of app.library.support.MapKeySet (a library's collection
 * internals under another name): a set that refuses changes and copies itself into an array.
 */
package app.library.support;

import java.util.AbstractSet;

public abstract class ReadOnlySet<E> extends AbstractSet<E> {

    /** Copies the elements to the start of dst; returns how many. */
    public int copyTo(Object[] dst) {
        int i = 0;
        for (E element : this) {
            dst[i++] = element;
        }
        return i;
    }
}
