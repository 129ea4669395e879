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

    /** Safe Args' fromBundle check (app.util.BundleHelper.bundleContainsKey): class loader set, then the key. */
    public static boolean hasArgument(android.os.Bundle bundle, String name, Class cls, String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, name);
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(key);
    }
}
