/*
 * Stand-in for a library's merged callback class, as core.handles.HandleFactory creates it: the
 * kind (21 there) picks its role, which is kept for the pool that holds it.
 */
package callbacks;

public final class SharedCallback {
    public final int kind;

    public SharedCallback(int kind) {
        this.kind = kind;
    }
}
