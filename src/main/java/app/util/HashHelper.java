package app.util;

/** Hash step of the generated navigation actions: adds a field's hash (0 for null) and multiplies. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
