/*
 * Makes a coroutine context usable as a closeable scope: getCoroutineContext returns the held
 * context, and close passes that same context to Jobs.cancel with a null second argument.
 */
package app.coroutines.closeable;

import kotlin.coroutines.CoroutineContext;

import coroutines.CoroutineScope;
import coroutines.Jobs;

import kotlin.jvm.internal.Intrinsics;

public final class CloseableCoroutineScope implements AutoCloseable, CoroutineScope {
    public final CoroutineContext context;

    public CloseableCoroutineScope(CoroutineContext coroutineContext) {
        // A null context fails here, so neither getCoroutineContext nor close ever works with a
        // null context.
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        Jobs.cancel(this.context, null);
    }
}
