/*
 * Runs the inherited ObjectPool's acquire and releaseUnique while holding one dedicated lock
 * object, so calls from several threads run one at a time.
 */
package pool;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedObjectPool extends ObjectPool {
    public final Object lock;

    public SynchronizedObjectPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override
    public final Object acquire() {
        Object instance;
        synchronized(this.lock) {
            instance = super.acquire();
        }

        return instance;
    }

    @Override
    public final boolean releaseUnique(Object instance) {
        // A null instance throws before the lock is taken.
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized(this.lock) {
            boolean released = super.releaseUnique(instance);
            return released;
        }
    }
}
