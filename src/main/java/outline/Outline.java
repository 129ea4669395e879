/*
 * Computes one step of a chained hash: hashWith(null, 5, 31) is (0 + 5) * 31 = 155, and
 * hashWithBoolean(true, 0, 31) is 1231 * 31. Products past the int range wrap around.
 */
package outline;

/**
 * The shared hash steps that generated hashCode methods call: each adds a value's hash to the
 * running hash and multiplies the sum by the multiplier.
 */
public final class Outline {
    private Outline() {
    }

    /** (the object's hash + hash) * multiplier; a null object counts 0. */
    public static int hashWith(Object value, int hash, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + hash) * multiplier;
    }

    /** (the boolean's hash + hash) * multiplier. */
    public static int hashWithBoolean(boolean value, int hash, int multiplier) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }
}
