/*
 * Builds a table from SettingsNavigationFlow ordinals to switch case numbers 1 to 5 for five
 * constants; every other constant keeps the default 0, which a switch over the table treats as no
 * listed case.
 */
package app.navigation;

import com.selsanex.ui.viewhelpers.SettingsNavigationFlow;

public abstract class SettingsNavigationFlowMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SettingsNavigationFlow.values().length];
        // Each store has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError and leaves only its own slot at 0.
        try {
            iArr[SettingsNavigationFlow.SETTINGS_TERMS_OF_SERVICE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SettingsNavigationFlow.SETTINGS_PRIVACY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SettingsNavigationFlow.SETTINGS_ACCESSIBILITY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[SettingsNavigationFlow.SETTINGS_ACCOUNT_SETTINGS.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[SettingsNavigationFlow.SETTINGS_SUGGEST_FOR_PURCHASE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
