package app.library.support;

import java.util.concurrent.Callable;

import app.versions.LibraryVersions;

/**
 * Returns the version recorded for "vision-common" each time it is called.
 */
public final class LibraryNameCallable implements Callable {
    @Override
    public final Object call() {
        // Reads the shared logger state; the value itself is unused.
        LoggerState state = SharedLogger.state;
        return LibraryVersions.instance.getVersion("vision-common");
    }
}
