/*
 * A single-method contract taking a value and an output, both typed Object, so each implementation
 * decides what they must be.
 */
package encoding;

/**
 * Writes one field of a value to an output; the schema copies in app.library.support
 * (FieldSchemaZero to FieldSchemaFive) implement it.
 */
public interface FieldHandler {
    void fail(Object value, Object output);
}
