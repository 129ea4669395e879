/*
 * Lookup table from each ValidationMode ordinal to a switch case number: 1 for STRICT, 2 for LOG,
 * 3 for QUIET.
 */
package core.version;

public abstract class ValidationModeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ValidationMode.values().length];
        mapping[ValidationMode.STRICT.ordinal()] = 1;
        mapping[ValidationMode.LOG.ordinal()] = 2;
        mapping[ValidationMode.QUIET.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
