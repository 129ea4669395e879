package app.credentials;

import n6.f3;

import y9.a_2;

public enum FeatureState {
    DISABLED,
    ENABLED;

    private static final a_2 ENTRIES = f3.a(values());
}
