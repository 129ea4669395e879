/*
 * A single-method contract whose value and output are both typed Object, leaving their real types
 * to each implementation.
 */
package handlers;

/**
 * Writes one field of a value to an output; app.library.support's Five/Six/SevenTypeRegistrar
 * implement it.
 */
public interface FieldHandler {
    void handle(Object value, Object output);
}
