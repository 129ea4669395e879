/*
 * Holds state for tracking closeable resources: an insertion-ordered set, an insertion-ordered
 * keyed map, a lock object and a volatile closed flag, plus a static helper that closes a single
 * resource.
 */
package app.coroutines.closeable;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {

    public final LinkedHashSet closeables = new LinkedHashSet();

    public final SyncLock lock = new SyncLock();

    public final LinkedHashMap keyedCloseables = new LinkedHashMap();

    public volatile boolean closed = false;

    // Closes the given resource if present; failures are rethrown unchecked
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // Checked and unchecked exceptions alike are wrapped, so callers get a
                // RuntimeException whose cause is the original failure.
                throw new RuntimeException(e);
            }
        }
    }
}
