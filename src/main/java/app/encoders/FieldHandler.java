/*
 * A single-method encoder callback; both arguments are plain Objects, so implementations cast
 * them.
 */
package app.encoders;

/**
 * Writes one field of a value to an output; app.library.support's RegistryDefaultsA to H implement
 * it.
 */
public interface FieldHandler {
    void encode(Object value, Object output);
}
