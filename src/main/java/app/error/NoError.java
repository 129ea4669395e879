/*
 * Stateless ErrorResult exposed as one shared INSTANCE; it overrides no equality, so instances
 * compare by identity.
 */
package app.error;

public final class NoError extends ErrorResult {

    public static final NoError INSTANCE = new NoError();
}
