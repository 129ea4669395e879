package A;

/**
 * Outlined pieces of generated hashCode chains: add a field's hash, then multiply.
 */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static int addStringHash(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int addBooleanHash(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
