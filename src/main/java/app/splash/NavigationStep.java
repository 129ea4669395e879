/*
 * Three fixed screen targets; with no equals override, each matches only itself, by identity.
 */
package app.splash;

public final class NavigationStep extends NavigationFlow {
    public static final NavigationStep MEMBERS_SELECTION = new NavigationStep();
    public static final NavigationStep MAIN = new NavigationStep();
    public static final NavigationStep ONBOARDING = new NavigationStep();
}
