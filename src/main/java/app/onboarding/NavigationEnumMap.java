/*
 * Builds a table indexed by NavigationDestination ordinal that holds 1-based case numbers:
 * ONBOARDING 1, MAIN 2, HOME 3, WEBSITE 4. Unlisted slots stay 0, and each store catches
 * NoSuchFieldError and leaves its slot at 0.
 */
package app.onboarding;

public abstract class NavigationEnumMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NavigationDestination.values().length];
        try {
            mapping[NavigationDestination.ONBOARDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationDestination.MAIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationDestination.HOME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationDestination.WEBSITE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
