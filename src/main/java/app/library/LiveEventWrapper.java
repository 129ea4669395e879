/*
 * Holds event content with a flag marking it as already handed out.
 */
package app.library;

public final class LiveEventWrapper {
    public boolean alreadyProcessed;
    public final Object content;

    public LiveEventWrapper(Object obj) {
        this.content = obj;
    }
}
