/*
 * A single-method contract whose value and output are both typed Object, leaving their real types
 * to each implementation.
 */
package encoders;

/**
 * Writes one field of a value to an output; app.library.support's ProtoRegistry0 to 7 implement it.
 */
public interface FieldHandler {
    void throwUnsupported(Object value, Object output);
}
