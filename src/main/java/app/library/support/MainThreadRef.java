package app.library.support;

/**
 * Holds a shared thread reference.
 */
public abstract class MainThreadRef {
    public static final int STABILITY = 0;
    /**
     * This field is mutable and unsynchronized. It stays null until some code assigns it.
     */
    public static Thread mainThread;
}
