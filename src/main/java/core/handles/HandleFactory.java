package core.handles;

import callbacks.SharedCallback;
import pool.ObjectPool;
import app.library.support.CameraControl;

public abstract class HandleFactory {

    /**
     * One callback instance shared by every control that create builds.
     */
    public static final SharedCallback pool = new SharedCallback(21);

    /** Builds a control backed by a new pool of the given size and the shared callback. */
    public static CameraControl create(int i10, ValueSupplier valueSupplier) {
        return new CameraControl(new ObjectPool(i10), valueSupplier, pool);
    }
}
