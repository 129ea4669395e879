/*
 * Holds the IO coroutine dispatcher in io, read from Dispatchers when the object is built.
 * Equality and hash depend only on that dispatcher. Two providers that both took the shared
 * Dispatchers.getIO() therefore compare equal and hash alike.
 */
package app.library;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ClockProvider {
    public final CoroutineDispatcher io;

    public ClockProvider() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
        this.io = coroutineDispatcher;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClockProvider)) {
            return false;
        }
        if (!Objects.equals(this.io, ((ClockProvider) obj).io)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.io.hashCode();
    }

    @Override
    public final String toString() {
        return "AppDispatchers(IO=" + this.io + ")";
    }
}
