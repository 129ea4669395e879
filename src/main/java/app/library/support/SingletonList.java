package app.library.support;

import java.util.Objects;

/**
 * A list with exactly one element, read from an array whose entries sit in every second slot.
 */
public final class SingletonList extends ReadOnlyList {
    public final transient int offset;
    public final transient Object[] elements;
    public final transient int length;

    public SingletonList(int offset, Object[] keys) {
        this.elements = keys;
        this.offset = offset;
        this.length = 1;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, length);
        // Entries sit at offset, offset + 2, and so on. Since length is 1, only index 0 passes the
        // check and reads elements[offset]. A null in that slot throws a NullPointerException.
        return Objects.requireNonNull(elements[2 * index + offset]);
    }

    @Override
    public final int size() {
        return length;
    }
}
