/*
 * Stand-in for the simple object pool that pool.SynchronizedObjectPool and core.handles.HandleFactory
 * name: androidx.core's Pools.SimplePool, with its release under the name they call.
 */
package pool;

import androidx.core.util.Pools;

public class ObjectPool extends Pools.SimplePool<Object> {
    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    /** Puts the instance back; false when the pool is full (one already in it throws). */
    public boolean releaseUnique(Object instance) {
        return release(instance);
    }
}
