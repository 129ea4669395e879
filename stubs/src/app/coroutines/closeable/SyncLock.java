/*
 * Stand-in for the lock object of the lifecycle library's view-model closeables, as
 * CloseableRegistry holds it: an object to synchronize on.
 */
package app.coroutines.closeable;

public final class SyncLock {
}
