/*
 * A single-method interface that returns an untyped Object, so callers must cast the result
 * themselves.
 */
package core.handles;

public interface ValueSupplier {

    Object get();
}
