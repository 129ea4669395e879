/*
 * Stand-in for a library's pool that makes its objects on demand, as core.handles.HandleFactory
 * builds it: the pool it keeps them in, the supplier that makes a new one and the shared callback.
 */
package app.library.support;

import callbacks.SharedCallback;
import core.handles.ValueSupplier;
import pool.ObjectPool;

public final class CameraControl {
    public final ObjectPool pool;
    public final ValueSupplier supplier;
    public final SharedCallback callback;

    public CameraControl(ObjectPool pool, ValueSupplier supplier, SharedCallback callback) {
        this.pool = pool;
        this.supplier = supplier;
        this.callback = callback;
    }
}
