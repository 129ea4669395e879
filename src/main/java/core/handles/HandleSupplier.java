/*
 * A single-method interface that yields a Handle, so a lambda can implement it.
 */
package core.handles;

public interface HandleSupplier {

    Handle acquire();
}
