package app.storage;

/**
 * A module instance AppComponent takes at construction; it keeps no state (its bindings are
 * AppComponent's own methods).
 */
public final class StorageModule {
}
