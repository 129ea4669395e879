/*
 * Maps CredentialType ordinals to switch branch numbers: PIN to 1, PASSWORD to 2, and any other
 * constant stays 0.
 */
package app.locations2;

import app.config.CredentialType;

public abstract class CredentialTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CredentialType.values().length];
        try {
            mapping[CredentialType.PIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CredentialType.PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
