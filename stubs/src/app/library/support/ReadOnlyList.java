/*
 * Stand-in for the read-only list base of app.library.support.SingletonList (a library's collection
 * internals under another name): a list that refuses changes and copies itself into an array.
 */
package app.library.support;

import java.util.AbstractList;

public abstract class ReadOnlyList<E> extends AbstractList<E> {

    /** Copies the elements to the start of dst; returns how many. */
    public int copyTo(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }
}
