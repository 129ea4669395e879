/*
 * Stand-in for a library's index check that app.library.support.SingletonList calls.
 */
package app.library.support;

public final class IndexChecks {
    private IndexChecks() {
    }

    /** The index when it is one of a list of that size's; else IndexOutOfBoundsException. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return index;
    }
}
