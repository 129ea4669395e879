package app.onboarding;

import n6.f3;

import y9.a_2;

/**
 * Order matters: the observer branches on ordinals.
 */
public enum NavigationDestination {
    ONBOARDING,
    HOME,
    MAIN,
    WEBSITE;

    private static final a_2 $ENTRIES = f3.a(values());
}
