/*
 * Stand-in for androidx.collection's SparseArrayCompat under the name and fields
 * viewmodel.StoreViewModel uses (the served one names its fields size and garbage): its values and
 * how many of them are in use.
 */
package sparse;

public final class SparseObjectArray {
    public Object[] values;
    public int count;
    public boolean hasGarbage;

    public SparseObjectArray(int initialCapacity) {
        this.values = new Object[initialCapacity];
    }

    /**
     * Returns count as is; SparseArrayCompat compacts deleted entries first.
     */
    public int size() {
        return count;
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
