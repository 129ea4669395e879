/*
 * Startup error for a maintenance state, wrapping a LocalizableError. SplashError treats it the
 * same as GenericError: formatted cause as message, refresh action, no title.
 */
package app.splash;

import app.strings2.LocalizableError;

public final class MaintenanceError extends SplashError {
    public final LocalizableError cause;

    public MaintenanceError(LocalizableError localizableError) {
        this.cause = localizableError;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof MaintenanceError)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.cause, ((MaintenanceError) p0).cause);
    }

    @Override
    public final int hashCode() {
        // A non-null cause is a precondition here, though equals handles null.
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "MaintenanceError(value=" + this.cause + ")";
    }
}
