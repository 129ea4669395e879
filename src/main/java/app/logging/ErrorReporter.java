/*
 * Reports non-fatal errors to Crashlytics: a message is wrapped in a new Throwable and recorded,
 * optionally after a map of details is copied onto the Crashlytics instance as custom keys.
 */
package app.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

public final class ErrorReporter {
    public final FirebaseCrashlytics host;

    public ErrorReporter(FirebaseCrashlytics host) {
        this.host = host;
    }

    public final void reportError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Throwable throwable = new Throwable(message);
        this.host.recordException(throwable);
    }

    public final void reportErrorsWithDetails(String message, Map errorDetails) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Keys are set before the exception is recorded, so the report carries them; each key and
        // value must be a String or the cast throws.
        for (Map.Entry entry : (Set<Map.Entry>) errorDetails.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            this.host.setCustomKey(key, value);
        }
        reportError(message);
    }
}
