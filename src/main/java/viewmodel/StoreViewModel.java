/*
 * A ViewModel that holds a SparseObjectArray store, created through FACTORY, and empties that
 * store in onCleared.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import sparse.SparseObjectArray;

public class StoreViewModel extends ViewModel {

    /**
     * Kind 0 makes the factory create StoreViewModel instances.
     */
    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
    public final SparseObjectArray store = new SparseObjectArray(0);

    @Override
    public final void onCleared() {
        SparseObjectArray store = this.store;
        if (store.size() > 0) {
            // No stored entry is of the type expected here, so the cast always fails.
            store.valueAt(0).getClass();
            throw new ClassCastException();
        }
        // Reached only with an empty store: each value slot up to count is nulled, then count is
        // reset and hasGarbage cleared.
        int size = store.count;
        Object[] values = store.values;
        for (int i2 = 0; i2 < size; i2++) {
            values[i2] = null;
        }
        store.count = 0;
        store.hasGarbage = false;
    }
}
