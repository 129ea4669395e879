package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics' KeyValueBuilder (the receiver of setCustomKeys { key(...) }):
 * each key is set on the instance it was made for.
 */
public final class KeyValueBuilder {
    private final FirebaseCrashlytics crashlytics;

    public KeyValueBuilder(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    /**
     * Only String values here, unlike Crashlytics' overloads.
     */
    public void key(String key, String value) {
        crashlytics.setCustomKey(key, value);
    }
}
