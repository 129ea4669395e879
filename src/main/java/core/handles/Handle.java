package core.handles;

public final class Handle {

    /**
     * Volatile so a release written by one thread is visible to ensureNotReleased on another.
     */
    public volatile boolean released;

    /** Throws if this handle has already been released. */
    public final void ensureNotReleased() {

        // Check only; it does not stop a release from happening right after it passes.
        if (this.released) {

            throw new IllegalStateException("Already released");
        }
    }
}
